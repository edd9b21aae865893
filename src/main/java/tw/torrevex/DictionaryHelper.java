package tw.torrevex;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * Holds the application context for the dictionary, and installs the six dictionary files
 * shipped as assets into the files folder, where Dictionary maps them.
 */
public class DictionaryHelper {

    public static final String[] DICTIONARY_FILES = {"words.tab", "words.idx", "phrases.tab", "phrases.idx",
            "phrases_sug.tab", "phrases_sug.idx"};
    public static DictionaryHelper instance;
    public final Context context;

    public DictionaryHelper(Context context) {
        this.context = context;
        instance = this;
        installDictionary();
    }

    /** Copies each dictionary file that the files folder lacks from the assets. */
    public final void installDictionary() {
        for (String name : DICTIONARY_FILES) {
            File file = new File(context.getFilesDir(), name);
            if (file.exists())
                continue;
            try (InputStream in = context.getAssets().open(name)) {
                copy(in, file);
            } catch (IOException e) {
                Log.e("DictionaryHelper", "Cannot install " + name, e);
                file.delete();
            }
        }
    }

    public static void copyFile(File source, File destination) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            copy(in, destination);
        }
    }

    /** Writes the gzip-compressed content of in (a .czy backup) to destination. */
    public static boolean extractFile(File destination, InputStream in) {
        try (InputStream unzipped = new GZIPInputStream(in)) {
            copy(unzipped, destination);
            return true;
        } catch (IOException e) {
            Log.e("DictionaryHelper", "Cannot extract " + destination, e);
            return false;
        }
    }

    public static void copy(InputStream in, File destination) throws IOException {
        try (OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0)
                out.write(buffer, 0, count);
        }
    }
}
