/*
 * Fluent request builder: the with and reset methods return a RequestBuilder so calls can chain,
 * and build() ends the chain by producing a RequestProvider.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;
import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;

public interface RequestBuilder {
  RequestProvider build();

  RequestBuilder reset();

  RequestBuilder withBaseRequest(BaseRequest baseRequest);

  RequestBuilder withRequestOptions();

  RequestBuilder withSignalRequest(SignalRequest signalRequest);
}
