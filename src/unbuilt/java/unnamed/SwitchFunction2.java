/*
 * Transformer3 whose held object and mode decide the conversion: mode 0 reads a graph edge value,
 * modes 1 to 6 pass the input to the held object, and any other mode passes the held RequestSpec
 * to a static call.
 */
package unnamed;

import ads_mobile_sdk.cx2;
import ads_mobile_sdk.iz2;
import ads_mobile_sdk.o93;
import ads_mobile_sdk.va2;
import ads_mobile_sdk.zw2;

import com.google.common.graph.EndpointPair;

import java.util.Objects;

public final class SwitchFunction2 implements Transformer3 {
   // Selects how the input is transformed.
   public final int switching_field;
   public final Object caso;

   public SwitchFunction2(Object caso, int switchingField) {
      this.switching_field = switchingField;
      this.caso = caso;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.switching_field) {
      case 0:
         Combiner combiner = (Combiner)this.caso;
         EndpointPair pair = (EndpointPair)input;
         Object value = combiner.edgeValue(pair.a, pair.b);
         // An edge without a value fails here with NullPointerException rather than returning
         // null.
         Objects.requireNonNull(value);
         return value;
      case 1:
         return ((ParentSource)this.caso).get(input);
      case 2:
         return ((cx2)this.caso).a((RequestSpec)input);
      case 3:
         return ((iz2)this.caso).a((va2)input);
      case 4:
         return ((AdResultHandler)this.caso).handle((va2)input);
      case 5:
         return ((o93)this.caso).a((ads_mobile_sdk.vi0)input);
      case 6:
         return ((ads_mobile_sdk.re)this.caso).a((String)input);
      default:
         // The cast to Void succeeds only for null, so this mode needs a null input.
         return zw2.a((RequestSpec)this.caso, (Void)input);
      }
   }
}
