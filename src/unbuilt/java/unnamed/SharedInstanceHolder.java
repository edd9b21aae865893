package unnamed;

import ads_mobile_sdk.sc3;

// Holds a shared sc3 instance.
public abstract class SharedInstanceHolder {
    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final sc3 instance = new sc3();
}
