/*
 * Declares a callback that builds a Gson TypeAdapter for a requested type token.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public interface GsonTypeAdapterFactory {
    TypeAdapter createTypeAdapter(Gson gson, TypeToken type);
}
