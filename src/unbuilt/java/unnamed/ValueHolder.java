/*
 * ObjectLookup that also exposes a value through getValue.
 */
package unnamed;

public interface ValueHolder extends ObjectLookup {
   Object getValue();
}
