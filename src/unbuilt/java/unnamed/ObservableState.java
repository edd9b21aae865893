/*
 * Readable and writable state holder that adds compareAndSet against a datastore State.
 */
package unnamed;

import androidx.datastore.core.State;

public interface ObservableState extends ValueHolder, StateView {
    boolean compareAndSet(Object oldState, State newState);

    @Override
    Object getValue();

    void setValue(Object value);
}
