/*
 * Builds a JSON schema value from a TypeScope and a SchemaContext, using the ScopedResolver to
 * extract what to convert. Mode 0 converts one resolved Type into a schema node. Any other mode
 * treats the resolver as a MapTypeSource and turns its map into a new map. A null from the
 * resolver yields null in both modes.
 */
package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.github.victools.jsonschema.generator.TypeContext;
import com.github.victools.jsonschema.generator.TypeScope;
import com.github.victools.jsonschema.generator.impl.SchemaGenerationContextImpl;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

public final class SchemaTypeResolver implements BiFunction {
   public final int mode;
   public final ScopedResolver resolver;

   public SchemaTypeResolver(ScopedResolver resolver, int mode) {
      this.mode = mode;
      this.resolver = resolver;
   }

   @Override
   public final Object apply(Object first, Object second) {
      int mode = this.mode;
      Object empty = null;
      Object result;
      if (mode != 0) {
         // With a nonzero mode the resolver must be a MapTypeSource, or this cast throws
         // ClassCastException.
         MapTypeSource source = (MapTypeSource)this.resolver;
         TypeScope scope = (TypeScope)first;
         SchemaContext context = (SchemaContext)second;
         Map map = (Map)source.resolve(scope);
         result = empty;
         if (map != null) {
            ValueExtractor keyMapper = new ValueExtractor(14);
            SchemaGenerationFunction valueMapper = new SchemaGenerationFunction(context, 2);
            // Collectors.toMap throws IllegalStateException if two entries produce the same key.
            result = (Map)map.entrySet().stream().collect(Collectors.toMap(keyMapper, valueMapper));
         }
      } else {
         TypeScope scope = (TypeScope)first;
         SchemaContext context = (SchemaContext)second;
         Type type = (Type)this.resolver.resolve(scope);
         if (type == null) {
            result = empty;
         } else if (type != Void.class && type != Void.TYPE) {
            TypeContext typeContext = ((SchemaGenerationContextImpl)context).b;
            Type[] typeParameters = new Type[0];
            ResolvedType resolvedType = typeContext.a.g(type, typeParameters);
            if (resolvedType.a == Object.class) {
               result = BooleanNode.TRUE;
            } else {
               result = ((SchemaGenerationContextImpl)context).h(resolvedType, (ResolvedType)null);
            }
         } else {
            result = BooleanNode.FALSE;
         }
      }

      return result;
   }
}
