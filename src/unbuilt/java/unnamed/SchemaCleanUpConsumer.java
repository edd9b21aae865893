/*
 * Feeds every node it accepts, with one key fixed at construction, into a SchemaCleanUpUtils call,
 * so the same key applies to all nodes.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.impl.SchemaCleanUpUtils;

import java.util.function.Consumer;

public final class SchemaCleanUpConsumer implements Consumer {
   // Selects which overload of the clean-up call is used.
   public final int switching_field;
   public final SchemaCleanUpUtils utils;
   public final String key;

   public SchemaCleanUpConsumer(SchemaCleanUpUtils utils, String key, int switchingField) {
      this.switching_field = switchingField;
      this.utils = utils;
      this.key = key;
   }

   @Override
   public final void accept(Object node) {
      switch(this.switching_field) {
      case 0:
         // Mode 0 needs an ObjectNode and throws ClassCastException on other node kinds; every
         // other mode takes any JsonNode.
         this.utils.h((ObjectNode)node, this.key);
         return;
      default:
         this.utils.h((JsonNode)node, this.key);
      }
   }
}
