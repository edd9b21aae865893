package tw.torrevex.core.engine;

import java.util.HashSet;
import java.util.Set;

import tw.torrevex.android.AndroidLog;

/**
 * The English words the user has typed (table user_english_word).
 */
public class EnglishDictionary {

    public static EnglishDictionary instance;
    public final Set<String> userWords = new HashSet<>();
    public final AndroidLog log = AndroidLog.instance;
}
