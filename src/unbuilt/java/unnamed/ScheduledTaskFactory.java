package unnamed;

import java.util.concurrent.ScheduledFuture;

/** Schedules a task and returns a future for it. */
public interface ScheduledTaskFactory {
  /**
   * The returned ScheduledFuture lets callers cancel the task or wait for it.
   */
  ScheduledFuture schedule(ScheduledTask task);
}
