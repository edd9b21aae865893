/*
 * Builder contract whose bind methods each return a NativeAdBuilder, so they can be chained,
 * taking an int, a request or a module; build yields a NativeAdComponent.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;

public interface NativeAdBuilder extends ComponentBuilder {
    NativeAdComponent build();
    NativeAdBuilder bindValue(int i);

    NativeAdBuilder bindRequest(NativeAdRequest nativeAdRequest);

    NativeAdBuilder bindModule(NativeAdModule module);
}
