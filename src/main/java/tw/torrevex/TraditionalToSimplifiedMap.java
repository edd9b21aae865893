/*
 * Maps traditional Chinese characters to simplified ones using a table loaded once from a UTF-16LE
 * asset into a SparseIntArray keyed by character code.
 */
package tw.torrevex;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import unnamed.CharMapper;

class TraditionalToSimplifiedMap implements CharMapper
{
    public final SparseIntArray map;

    public TraditionalToSimplifiedMap(Context context)
    {
        map = new SparseIntArray(3000);
        try
        {
            BufferedReader in;
            in = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("chinese_map.txt"),
                    StandardCharsets.UTF_16LE), 512);
            try
            {
                char buffer[] = new char[2];
                in.read(); // Skip BOM
                // After the byte-order mark, each two-character read is one pair: the source
                // character, then its replacement.
                while (in.read(buffer) != -1)
                    map.put(buffer[0], buffer[1]);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            // If reading fails, the map keeps whatever pairs were loaded before the error.
            Log.e("torrevex_TraditionalToSimplifiedMap",
                    "Cannot read chinese_map.txt");
        }
    }

    @Override
    public final char mapChar(char input)
    {
        return (char) map.get(input);
    }
}
