/*
 * Callback pair for a Play services Task: one for cancellation, one receiving the completed task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskCompletionHandler {
  void onCancelled();

  void onTaskComplete(Task task);
}
