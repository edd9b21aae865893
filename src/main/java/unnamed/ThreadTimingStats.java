package unnamed;

import java.util.List;

/**
 * Timing stats of tasks running in the UI thread.
 */
public interface ThreadTimingStats {


    /**
     * Raw List, so the element type is fixed by the implementation.
     */
    List getRunningTasks();

    List getCompletedTasks();

    Long getMaxTimePerTaskInUiThreadMillis();

    Long getTotalTimeInUiThreadMillis();
}
