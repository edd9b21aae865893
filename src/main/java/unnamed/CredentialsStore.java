/*
 * Stores username and password credentials per auth scope and looks up an identity by scope.
 */
package unnamed;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;

public interface CredentialsStore {

    void setCredentials(AuthScope authscope, UsernamePasswordCredentials credentials);

    AuthIdentity getCredentials(AuthScope authscope);

}
