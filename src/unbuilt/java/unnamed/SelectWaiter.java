/*
 * Operations a select-clause waiter exposes: disposer registration, selection state, resuming or
 * cancelling, and access to its clause.
 */
package unnamed;

import kotlinx.coroutines.selects.SelectClause2Impl;

public interface SelectWaiter {
   void registerDisposer(Invocable disposer);

   boolean isSelected();

   Object tryResume(Object idempotentResult);

   SelectClause2Impl getClause();

   Object resumeWith(CoroutineContinuation continuation, Object idempotentResult);

   boolean cancelWith(Throwable cause);
}
