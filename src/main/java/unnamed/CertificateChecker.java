/*
 * Contract that returns a boolean verdict for an array of X.509 certificates.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateChecker {
    boolean checkTrusted(X509Certificate[] x509CertificateArr);
}
