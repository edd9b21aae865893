/*
 * Bundles twenty single-argument transformations behind one Transformer3, picked by the index
 * fixed at construction. They cover iterators over an iterable or over map keys, the two Range
 * fields, string quoting, immutable or unmodifiable collection wrappers, and forwarding to static
 * helpers that mostly take a Throwable. Each case casts the input to the type it expects, so a
 * wrong type throws ClassCastException.
 */
package unnamed;

import ads_mobile_sdk.l93;
import ads_mobile_sdk.m93;
import ads_mobile_sdk.na2;
import ads_mobile_sdk.o93;
import ads_mobile_sdk.oa2;
import ads_mobile_sdk.ps2;
import ads_mobile_sdk.ts2;
import ads_mobile_sdk.y92;
import ads_mobile_sdk.zw2;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Range;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UtilityFunction implements Transformer3 {
   public final int index;

   public UtilityFunction(int i) {
      this.index = i;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.index) {
         case 0:
            return ((Iterable)input).iterator();
         case 1:
            return ((Range)input).a;
         case 2:
            return ((Range)input).b;
         case 3:
            String text = (String)input;
            // A non-empty string accepted by MediaType.g.n comes back unchanged; anything else,
            // including the empty string, is quoted.
            if (MediaType.g.n(text) && !text.isEmpty()) {
               return text;
            } else {
               // The extra 16 leaves room for the two quotes and a few escapes; the builder grows
               // if more are needed.
               StringBuilder quoted = new StringBuilder(text.length() + 16);
               quoted.append('"');

               for (int i = 0; i < text.length(); i++) {
                  char ch = text.charAt(i);
                  // A backslash goes before each CR, backslash or double quote, so a"b becomes
                  // "a\"b" and the empty string becomes "".
                  if (ch == '\r' || ch == '\\' || ch == '"') {
                     quoted.append('\\');
                  }

                  quoted.append(ch);
               }

               quoted.append('"');
               return quoted.toString();
            }
         case 4:
            return ImmutableMultiset.p((Collection)input);
         case 5:
            return Multimaps.a((Collection)input);
         case 6:
            // A read-only view, not a copy: later changes to the given map show through it.
            return Collections.unmodifiableMap((Map)input);
         case 7:
            return ((Map)input).keySet().iterator();
         case 8:
            return o93.a((Throwable)input);
         case 9:
            return o93.a(input);
         case 10:
            return o93.a((l93)input);
         case 11:
            return o93.a((m93)input);
         case 12:
            return oa2.a((na2)input);
         case 13:
            return ps2.a((Throwable)input);
         case 14:
            return ps2.b((Boolean)input);
         case 15:
            return ads_mobile_sdk.r01.a((List)input);
         case 16:
            return ts2.a((Throwable)input);
         case 17:
            return y92.a((Throwable)input);
         case 18:
            return y92.b((Throwable)input);
         // Taken for 19 and for any out-of-range index.
         default:
            return zw2.a((Throwable)input);
      }
   }
}
