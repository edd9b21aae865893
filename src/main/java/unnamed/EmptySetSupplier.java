/*
 * Supplies a value chosen by a case id that is fixed at construction.
 */
package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements ValueProvider {
    public final int caseId;

    public EmptySetSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object getValue() {
        // Only id 0 yields the shared immutable Collections.EMPTY_SET; every other id, negatives
        // included, yields null.
        switch (this.caseId) {
            case 0:
                return Collections.EMPTY_SET;
            default:
                return null;
        }
    }
}
