package unnamed;

import ads_mobile_sdk.ValueConverter;

public interface ObjectTransformer {
   /**
    * Transforms a value, given a ValueConverter to use along the way.
    */
   Object transform(Object value, ValueConverter converter);
}
