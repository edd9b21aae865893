/*
 * Reports the outcome of an execution as a tag and a success flag.
 */
package unnamed;

public interface ExecutionListener {
    void onExecuted(String tag, boolean success);
}
