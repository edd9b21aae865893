package unnamed;

import ads_mobile_sdk.ServiceLocator;

/**
 * Holds one shared ServiceLocator, created eagerly at class initialization.
 */
public abstract class ServiceLocatorHolder {
    public static final ServiceLocator instance = new ServiceLocator();
}
