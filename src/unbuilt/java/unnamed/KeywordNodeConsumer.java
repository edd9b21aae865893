/*
 * BiConsumer that writes one schema keyword and its value into a Jackson ObjectNode. The field
 * name comes from the keyword combined with a value taken from the clean-up utils' generator
 * config, and the stored node comes from calling the supplier.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.SchemaCleanUpUtils;
import com.github.victools.jsonschema.generator.impl.SchemaGeneratorConfigImpl;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

public final class KeywordNodeConsumer implements BiConsumer {
 public final SchemaCleanUpUtils cleanUpUtils;
 public final ObjectNode node;

 public KeywordNodeConsumer(SchemaCleanUpUtils cleanUpUtils, ObjectNode node) {
  this.cleanUpUtils = cleanUpUtils;
  this.node = node;
 }

 @Override
 public final void accept(Object keyword, Object supplier) {
  // ObjectNode.set replaces any field with the same name, so a later call for the same keyword
  // wins. The supplier is called once per accept, and arguments of the wrong types throw
  // ClassCastException.
  this.node.set(((SchemaKeyword)keyword).a(((SchemaGeneratorConfigImpl)this.cleanUpUtils.a).b), (JsonNode)((Supplier)supplier).get());
 }
}
