/*
 * Datatransport backend contract: prepareEvent maps an EventInternal to another, and send turns a
 * BackendRequest into a BackendResponse.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface EventBackend {
    BackendResponse send(BackendRequest request);

    EventInternal prepareEvent(EventInternal event);
}
