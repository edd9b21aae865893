/*
 * Identity transformer that returns the very ContentInfoCompat instance it receives, so content
 * passing through it is left unchanged.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ContentInfoPassthrough implements ContentInfoTransformer {
    @Override
    public final ContentInfoCompat transform(ContentInfoCompat contentInfoCompat) {
        return contentInfoCompat;
    }
}
