/*
 * Observable future completed by setting either a result or an exception.
 */
package unnamed;

public interface FutureSetter extends ObservableFuture {

    boolean setResult(Object result);

    boolean setException(Throwable throwable);
}
