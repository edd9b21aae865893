/*
 * Checks a text range with an emoji rasterizer and exposes a result object.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface EmojiMatcher {
    Object getResult();

    boolean matches(CharSequence text, int start, int end, TypefaceEmojiRasterizer rasterizer);
}
