/*
 * Two callbacks that receive a list of constraints, one for when all are met and one for when they
 * are not.
 */
package unnamed;

import java.util.List;

public interface ConstraintsListener {

    void onAllConstraintsNotMet(List unmetConstraints);

    void onAllConstraintsMet(List metConstraints);
}
