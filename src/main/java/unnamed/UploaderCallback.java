/*
 * Hooks for scheduling an upload retry by TransportContext and attempt number, one variant
 * carrying an extra boolean.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

public interface UploaderCallback {
    void scheduleRetry(TransportContext context, int attemptNumber);
    void scheduleRetryWithFlag(TransportContext context, int attemptNumber, boolean loadFailed);
}
