/*
 * Pairs a String name with a java.security Principal for one identity.
 */
package unnamed;

import java.security.Principal;

public interface AuthIdentity {
  String getName();

  Principal getPrincipal();
}
