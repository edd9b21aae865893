/*
 * Receives an operation's outcome: either a result object or a Throwable.
 */
package unnamed;

public interface ResultCallback {
   void onSuccess(Object result);

   void onFailure(Throwable e);
}
