/*
 * Source that is also a select waiter and can expose itself as one.
 */
package unnamed;

public interface DualTypedSource extends SourceProvider, SelectWaiter {
    SelectWaiter asSerializer();
}
