/*
 * Copies schema constraints from a ModelItem found for a member scope onto that member's JSON
 * schema node, and does nothing when no ModelItem is found. The not class and the allOf classes
 * become nested schemas under their keywords. Each anyOf or oneOf list is wrapped in a new element
 * of the allOf array. Positive min and max property counts and new required names are written
 * directly. Keyword names and nested schemas come from config cast to SchemaGenerationContextImpl,
 * so another SchemaContext implementation throws ClassCastException once any attribute needs
 * writing.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.github.victools.jsonschema.generator.MemberScope;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.TypeContext;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;
import com.github.victools.jsonschema.module.swagger2.Swagger2Module;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.function.Function;
import java.util.stream.Stream;

public final class Swagger2SchemaCustomizer implements ResettableHandler {
   public final void applySwagger2Annotations(ObjectNode schemaNode, MemberScope scope, SchemaContext config) {
      ModelItem modelItem = (ModelItem)Swagger2Module.c(scope, Function.identity(), new AnnotationPredicate(9)).orElse(null);
      if (modelItem != null) {
         // Void.class stands for no not type, so only a real class produces the not keyword.
         // ObjectNode.set replaces any value already stored under that key.
         if (modelItem.not() != Void.class) {
            SchemaKeyword keyword = SchemaKeyword.TAG_NOT;
            SchemaGenerationContextImpl context = (SchemaGenerationContextImpl)config;
            String keywordName = context.j(keyword);
            TypeContext typeContext = context.b;
            Class notType = modelItem.not();
            // The not class is resolved with an empty type-parameter array, so a generic class is
            // used without type arguments.
            Type[] typeParameters = new Type[0];
            schemaNode.set(keywordName, context.h(typeContext.a.g(notType, typeParameters), null));
         }

         // The allOf classes are resolved and their schemas appended in declaration order.
         // withArray reuses an existing allOf array or creates one, so entries already present are
         // kept.
         if (modelItem.allOf().length > 0) {
            SchemaKeyword keyword = SchemaKeyword.TAG_ALLOF;
            SchemaGenerationContextImpl context = (SchemaGenerationContextImpl)config;
            ArrayNode allOfArray = schemaNode.withArray(context.j(keyword));
            Stream stream = Stream.of(modelItem.allOf());
            TypeContext typeContext = context.b;
            Stream schemas = stream.map(new TypeContextFunction(typeContext, 1)).map(new SchemaFunction(context, 3));
            schemas.forEach(new ArrayAppender(allOfArray, 4));
         }

         if (modelItem.anyOf().length > 0) {
            // keyword is TAG_ALLOF here because the anyOf list goes inside a new object appended
            // to the allOf array. That lets an anyOf and a oneOf stand on the same schema as
            // separate allOf elements.
            SchemaKeyword keyword = SchemaKeyword.TAG_ALLOF;
            SchemaGenerationContextImpl context = (SchemaGenerationContextImpl)config;
            // With allOf {A, B} and anyOf {C, D}, the allOf array ends as [entry for A, entry for
            // B, {anyOf: [entry for C, entry for D]}].
            ArrayNode anyOfArray = schemaNode.withArray(context.j(keyword)).addObject().withArray(context.j(SchemaKeyword.TAG_ANYOF));
            Stream stream = Stream.of(modelItem.anyOf());
            TypeContext typeContext = context.b;
            Stream schemas = stream.map(new TypeContextFunction(typeContext, 2)).map(new SchemaFunction(context, 3));
            schemas.forEach(new ArrayAppender(anyOfArray, 4));
         }

         // The oneOf list follows the same wrapping as anyOf, so its wrapper object comes after
         // the anyOf wrapper in the allOf array.
         if (modelItem.oneOf().length > 0) {
            SchemaKeyword keyword = SchemaKeyword.TAG_ALLOF;
            SchemaGenerationContextImpl context = (SchemaGenerationContextImpl)config;
            ArrayNode oneOfArray = schemaNode.withArray(context.j(keyword)).addObject().withArray(context.j(SchemaKeyword.TAG_ONEOF));
            Stream stream = Stream.of(modelItem.oneOf());
            TypeContext typeContext = context.b;
            Stream schemas = stream.map(new TypeContextFunction(typeContext, 3)).map(new SchemaFunction(context, 3));
            schemas.forEach(new ArrayAppender(oneOfArray, 4));
         }

         // Only positive counts are written, so 0 means unset and a negative value is skipped as
         // well; the same holds for maxProperties.
         if (modelItem.minProperties() > 0) {
            SchemaKeyword keyword = SchemaKeyword.TAG_PROPERTIES_MIN;
            schemaNode.put(((SchemaGenerationContextImpl)config).j(keyword), modelItem.minProperties());
         }

         if (modelItem.maxProperties() > 0) {
            SchemaKeyword keyword = SchemaKeyword.TAG_PROPERTIES_MAX;
            schemaNode.put(((SchemaGenerationContextImpl)config).j(keyword), modelItem.maxProperties());
         }

         if (modelItem.requiredProperties().length > 0) {
            // The set is filled from the current required array before the filter runs, so names
            // written earlier by other customizations are not added twice. With required ["id"]
            // and requiredProperties {"id", "name"}, the array becomes ["id", "name"].
            HashSet existingRequired = new HashSet<>();
            SchemaKeyword keyword = SchemaKeyword.TAG_REQUIRED;
            ArrayNode array = schemaNode.withArray(((SchemaGenerationContextImpl)config).j(keyword));
            array.forEach(new MapFillConsumer(existingRequired, 6));
            // only names not yet listed as required are appended
            Stream.of(modelItem.requiredProperties()).filter(new SetFilter(existingRequired, 1)).forEach(new ArrayAppender(array, 2));
         }
      }
   }
}
