/*
 * Callback taking a MarkerBase and a Play services TaskCompletionSource, returning nothing.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface TaskResultHandler
{
	void handle (MarkerBase marker, TaskCompletionSource source);
}
