/*
 * Disposable key lookup: get may throw ExecutionException, and apply returns a result without that
 * checked exception.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public interface ValueLookup2 extends Disposable, ValueFunction {
    Object get(Object key) throws ExecutionException;

    @Override
    Object apply(Object key);
}
