/*
 * Supplies an Apache HttpClient AuthScheme through getHolder.
 */
package unnamed;

import org.apache.http.auth.AuthScheme;

public interface ResultSource {
  AuthScheme getHolder();
}
