/*
 * Creates, when the class initializes, one shared EmptyStringPair that combines the registry's
 * KEY_TYPE spec and MESSAGE field kind with ValueMessage's default instance.
 */
package unnamed;

import ads_mobile_sdk.DataTypeSpec;
import ads_mobile_sdk.FieldKind;
import ads_mobile_sdk.DataTypeRegistry;
import ads_mobile_sdk.EmptyStringPair;
import ads_mobile_sdk.ValueMessage;

public abstract class DefaultMessageHolder {
  public static final EmptyStringPair defaultMessage;

  static {
    DataTypeSpec dataTypeSpec = DataTypeRegistry.KEY_TYPE;
    FieldKind fieldKind = DataTypeRegistry.MESSAGE;
    ValueMessage defaultInstance = ValueMessage.getDefaultInstance();
    defaultMessage = new EmptyStringPair(dataTypeSpec, fieldKind, defaultInstance);
  }
}
