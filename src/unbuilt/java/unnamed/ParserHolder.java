package unnamed;

import ads_mobile_sdk.DefaultParser;

/**
 * Holds one shared DefaultParser, created eagerly at class initialization.
 */
public abstract class ParserHolder {
    public static final DefaultParser instance = new DefaultParser();
}
