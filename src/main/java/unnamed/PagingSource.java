/*
 * Pairs a fetchItem that takes a Kotlin Continuation with a plain next; both return Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface PagingSource {
  public abstract Object fetchItem(Continuation continuation);
  public abstract Object next();
}
