package unnamed;

/**
 * Holds a zero constant; reads the clock once when the class is initialized.
 */
public abstract class Timing {

    public static final int ZERO;

    static {
        ZERO = 0;
        // The time read here is discarded, so ZERO is always 0.
        System.currentTimeMillis();
    }
}
