/*
 * Declares a single hook that receives an AbstractGoogleClientRequest to initialize.
 */
package unnamed;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;

public interface GoogleRequestInitializer {

    void initialize(AbstractGoogleClientRequest request);
}
