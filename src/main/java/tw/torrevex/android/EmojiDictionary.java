package tw.torrevex.android;

import android.graphics.Bitmap;

/**
 * The emoji image database, as far as the input method's classes reach it: the shared instance and
 * the two cached images they release. The database itself belongs to the emoji keyboard issue
 * (issue 5).
 */
public class EmojiDictionary {
    public static EmojiDictionary instance = new EmojiDictionary();
    public Bitmap androidImage;
    public Bitmap appleImage;
}
