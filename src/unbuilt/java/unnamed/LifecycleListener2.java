/*
 * Contract with paired bind and release calls, each taking a ChangeSet.
 */
package unnamed;

public interface LifecycleListener2 {
    void bind(ChangeSet diff);

    void release(ChangeSet diff);
}
