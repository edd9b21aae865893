/*
 * Adds copyForChild, returning this type, and mergeForChild, combining with a ContextElement into
 * a ContextSet.
 */
package unnamed;

public interface ChildCopyable extends ThreadContextTransformer {
  ChildCopyable copyForChild();

  ContextSet mergeForChild(ContextElement other);
}
