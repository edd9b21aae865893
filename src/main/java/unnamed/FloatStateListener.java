/*
 * Declares a callback for a float value change that flags whether the user caused it.
 */
package unnamed;

public interface FloatStateListener {
	public void onValueChanged(float value, boolean fromUser);
}
