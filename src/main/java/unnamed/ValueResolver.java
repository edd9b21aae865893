/*
 * Two overloads take a key and either a String source or a Gson JsonObject; the trailing
 * Continuation and Object return give each the shape of a Kotlin suspend function called from
 * Java.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.coroutines.Continuation;

public interface ValueResolver {
  Object resolve(String source, String key, Continuation callback);

  Object resolve(JsonObject json, String key, Continuation callback);
}
