/*
 * Declares updating and restoring thread state for a ContextSet, passing an Object state.
 */
package unnamed;

public interface ThreadContextTransformer extends ContextElement {
   void restoreThreadContext(ContextSet context, Object oldState);

   Object updateThreadContext(ContextSet context);
}
