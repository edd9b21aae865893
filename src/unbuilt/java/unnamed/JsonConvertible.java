/*
 * Decoder that also exposes its Json configuration and the JsonElement it holds.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public interface JsonConvertible extends Decoder, StructuredDecoder {
  Json getJson();

  JsonElement getJsonElement();
}
