package unnamed;

/**
 * Combines both callback interfaces so one object can serve as either.
 */
public interface CompositeListener2 extends FullScreenAdCallback, AdEventListener
{
	// no methods
}
