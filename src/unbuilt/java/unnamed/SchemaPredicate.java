/*
 * Packs thirty boolean tests on schema-generation values into one Predicate, picked by the index
 * fixed at construction. Most cases cast the input to the type they expect and check one property:
 * JSON node kind, list size, non-null, non-empty string or non-zero number. A few delegate to
 * Swagger2Module.c or other static helpers and report their outcome. A cast to the wrong type
 * throws ClassCastException rather than returning false.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializers;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.CustomDefinition;
import com.github.victools.jsonschema.generator.CustomPropertyDefinition;
import com.github.victools.jsonschema.generator.FieldScope;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.module.swagger2.Swagger2Module;
import com.openai.core.StructuredOutputsKt;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

public final class SchemaPredicate implements Predicate {
   /**
    * Indexes above 28, and negative ones, fall to the default non-empty string check.
    */
   public final int index;

   public SchemaPredicate(int i) {
      this.index = i;
   }

   @Override
   public final boolean test(Object input) {
      int index = this.index;
      Object value = input;
      switch (index) {
         case 0:
            return ((JsonNode)value).isObject();
         case 1: {
            // the cast still rejects values of any other type
            SchemaKeyword keyword = (SchemaKeyword)value;
            return true;
         }
         case 2:
            return ((JsonNode)value).isNumber();
         // True only for a boolean node holding false; a true node gives false, and so does a text
         // node "false", because isBoolean fails first.
         case 3: {
            JsonNode node = (JsonNode)value;
            return node.isBoolean() && !node.asBoolean();
         }
         case 4:
            return ObjectNode.class.isInstance((JsonNode)value);
         case 5:
            // Needs at least two elements; empty and single-element lists give false.
            return ((List)value).size() > 1;
         case 6:
            return ((JsonNode)value).isArray();
         case 7:
            return !((SchemaKeyword)value).c.isEmpty();
         case 8:
            return ArrayNode.class.isInstance((JsonNode)value);
         case 9:
            // Cases 9 to 13 cast first, so a value of another type throws, while null passes the
            // cast and yields false.
            return Objects.nonNull((NullableHolder)value);
         case 10:
            return Objects.nonNull((CustomDefinition)value);
         case 11:
            return Objects.nonNull((CustomPropertyDefinition)value);
         case 12:
            return Objects.nonNull((List)value);
         case 13:
            return Objects.nonNull((Boolean)value);
         case 14:
            // Unboxes directly, so a null input throws NullPointerException instead of returning
            // false.
            return (Boolean)value;
         case 15:
            return Objects.nonNull(value);
         case 16:
            // Compares by reference, so only exactly Optional.class matches, never a subclass.
            return ((FieldScope)value).c.a.a == Optional.class;
         case 17:
            return StdKeyDeserializers.a((AnnotatedAndMetadata)value);
         case 18:
            return StructuredOutputsKt.a((FieldScope)value);
         case 19:
            // Cases 19 and 21 differ only in the FilterTargetSet number; the test is whether
            // Swagger2Module.c returns a present Optional.
            return Swagger2Module.c((MemberScope)value, new FilterTargetSet(26), new ConfigPredicate(4)).isPresent();
         case 20:
            return !((String)value).isEmpty();
         case 21:
            return Swagger2Module.c((MemberScope)value, new FilterTargetSet(17), new ConfigPredicate(4)).isPresent();
         case 22: {
            MemberScope scope = (MemberScope)value;
            // Cases 22 and 23 differ only in the access mode given to FilterPredicate: READ_ONLY
            // here, WRITE_ONLY below.
            FilterTargetSet targets = new FilterTargetSet(9);
            Schema.AccessMode mode = Schema.AccessMode.READ_ONLY;
            Objects.requireNonNull(mode);
            return Swagger2Module.c(scope, targets, new FilterPredicate(mode, 9)).isPresent();
         }
         case 23: {
            MemberScope scope = (MemberScope)value;
            FilterTargetSet targets = new FilterTargetSet(9);
            Schema.AccessMode mode = Schema.AccessMode.WRITE_ONLY;
            Objects.requireNonNull(mode);
            return Swagger2Module.c(scope, targets, new FilterPredicate(mode, 9)).isPresent();
         }
         case 24:
            return !((String)value).isEmpty();
         case 25:
            // Unboxes and compares with 0.0: NaN gives true, -0.0 equals 0.0 and gives false, and
            // null throws.
            return (Double)value != (double)0.0F;
         case 26:
            return !((String)value).isEmpty();
         case 27:
            return !((String)value).isEmpty();
         case 28:
            return !((String)value).isEmpty();
         default:
            return !((String)value).isEmpty();
      }
   }

   /**
    * Keeps only the index, so an instance acts the same as one built with the one-argument
    * constructor.
    */
   public SchemaPredicate(Swagger2Module swagger2Module, int i) {
      this.index = i;
   }
}
