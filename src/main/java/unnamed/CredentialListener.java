/*
 * Callbacks run when an OAuth2 Credential is saved or revoked.
 */
package unnamed;

import com.google.api.client.auth.oauth2.Credential;

public interface CredentialListener {
  void onCredentialSaved(Credential credential);
  void onCredentialRevoked(Credential credential);
}
