/*
 * Returns one property per index: 0 reads exclusiveMaximum from a ModelItem, 1 the schema, and any
 * other value the arraySchema of an ArraySchemaOptions.
 */
package unnamed;

import java.util.function.Function;

public final class SchemaAccessorFunction implements Function {
   public final int index;

   public SchemaAccessorFunction(int i) {
      this.index = i;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.index) {
         case 0:
            return ((ModelItem)input).exclusiveMaximum();
         case 1:
            return ((ArraySchemaOptions)input).schema();
         default:
            return ((ArraySchemaOptions)input).arraySchema();
      }
   }
}
