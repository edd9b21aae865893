package unnamed;

import com.fasterxml.classmate.ResolvedType;
import com.github.victools.jsonschema.generator.TypeContext;

import java.util.function.Function;

public final class TypeResolverFunction implements Function {
   public final TypeContext typeContext;
   public final boolean includeNested;

   public TypeResolverFunction(TypeContext typeContext, boolean includeNested) {
      this.typeContext = typeContext;
      this.includeNested = includeNested;
   }

   /**
    * Input must be a ResolvedType or the cast throws. includeNested true gives the simple type
    * description, false the full one.
    */
   @Override
   public final Object apply(Object result) {
      boolean includeNested = this.includeNested;
      ResolvedType property = (ResolvedType)result;
      return includeNested ? typeContext.getSimpleTypeDescription(property) : typeContext.getFullTypeDescription(property);
   }
}
