/*
 * Supplies a main coroutine dispatcher together with an integer priority.
 */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

public interface DispatcherProvider {
   MainCoroutineDispatcher getDispatcher();

   int getPriority();
}
