/*
 * Contract that builds a Play services Task from one input object.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task createTask(Object input);
}
