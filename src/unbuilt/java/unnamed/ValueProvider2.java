/*
 * Extends NamedBase with a single method that returns a String label.
 */
package unnamed;

public interface ValueProvider2 extends NamedBase {
    String getLabel();
}
