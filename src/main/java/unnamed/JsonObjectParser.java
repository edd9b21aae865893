package unnamed;

import com.google.gson.JsonObject;
import kotlin.coroutines.Continuation;

/**
 * Parses a Gson JsonObject into an untyped result, with a Kotlin Continuation for coroutine
 * resumption.
 */
public interface JsonObjectParser {
    Object parseFromJson(JsonObject json, Continuation continuation);
}
