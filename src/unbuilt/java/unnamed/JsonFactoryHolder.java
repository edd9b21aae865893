package unnamed;

import ads_mobile_sdk.JsonFactory;

public abstract class JsonFactoryHolder {
    /**
     * One shared JsonFactory, created once when this class initializes.
     */
    public static final JsonFactory instance = new JsonFactory();
}
