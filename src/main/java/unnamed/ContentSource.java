/*
 * Declares accessors for a clip description, two URIs and a local object, plus permission release.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentSource {

    ClipDescription getDescription();

    Uri getLinkUri();

    Uri getContentUri();

    void releasePermissions();

    Object getLocalContent();
}
