/*
 * Contract to run a Runnable after a long delay, plus a flush method.
 */
package unnamed;

public interface DelayedExecutor {

    void postDelayed(Runnable runnable, long delay);

    void flush();
}
