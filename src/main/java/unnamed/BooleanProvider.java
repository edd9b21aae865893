/*
 * Single-method contract reporting whether an implementer is currently active.
 */
package unnamed;

public interface BooleanProvider {

	public boolean isActive();
}
