/*
 * Static helpers that wrap Android credential-provider calls: creating a
 * BeginCreateCredentialResponse builder, building RemoteEntry and CreateEntry objects from a
 * Slice, and adding a create entry to a builder.
 */
package unnamed;

import android.app.slice.Slice;
import android.net.http.UrlResponseInfo;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.CreateEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialFactory2 {
    public static BeginCreateCredentialResponse.Builder newCreateResponseBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }

    public static void readUrl(UrlResponseInfo info) {
        // The URL is read and discarded; nothing is returned or stored.
        info.getUrl();
    }

    public static void noOp() {}

    public static RemoteEntry remoteEntry(Slice slice) {
        return new RemoteEntry(slice);
    }

    public static CreateEntry createEntry(Slice slice) {
        return new CreateEntry(slice);
    }

    public static void addCreateEntry(BeginCreateCredentialResponse.Builder createResponse,
                                      CreateEntry createEntry) {
        createResponse.addCreateEntry(createEntry);
    }
}
