/*
 * Adapts a Runnable to Callable so it can be submitted where a result-bearing task is expected;
 * call runs the task on the calling thread.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
   // Both modes run the wrapped task and return null.
   public final int switching_field;
   public final Runnable runnable;

   public RunnableCallable(Runnable runnable, int switchingField) {
      this.switching_field = switchingField;
      this.runnable = runnable;
   }

   @Override
   public final Object call() {
      switch(this.switching_field) {
      case 0:
         // Any unchecked exception thrown by run propagates out of call unchanged, since call
         // declares no checked exceptions.
         this.runnable.run();
         return null;
      default:
         this.runnable.run();
         return null;
      }
   }
}
