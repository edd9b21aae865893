package unnamed;

import com.google.gson.JsonObject;

public interface JsonObjectParser {
    /**
     * Parses from a Gson JsonObject; the result is typed only as Object.
     */
    Object parseFromJson(JsonObject json, Continuation continuation);
}
