/*
 * HostnameVerifier extension that checks a host against certificate common names and subject
 * alternative names and may throw SSLException.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;

public interface StrictHostnameVerifier extends HostnameVerifier {
  void verifyNames(String host, String[] cns, String[] subjectAlts) throws SSLException;
}
