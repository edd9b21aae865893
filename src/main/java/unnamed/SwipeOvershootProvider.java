/*
 * Supplies the maximum overshoot allowed for a swipe, as an int.
 */
package unnamed;

public interface SwipeOvershootProvider {

	public int getSwipeMaxOvershoot();

}
