/*
 * Single-method contract mapping one ContentInfoCompat to another ContentInfoCompat.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoTransformer {
    ContentInfoCompat transform(ContentInfoCompat content);
}
