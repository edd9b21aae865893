/*
 * Declares access to three resources: a primary, a secondary and a tertiary one.
 */
package unnamed;

import ads_mobile_sdk.SecondaryResource;

public interface ResourceProvider {


  AdResponseSource getPrimary();

  SecondaryResource getSecondary();

  TertiaryResource getTertiary();
}
