/*
 * An encoder that also exposes its Json instance and takes a JsonElement to apply.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface JsonConfigurable extends Encoder, StructuredEncoder {
   void applyJson(JsonElement jsonElement);

   Json getJson();
}
