/*
 * Looks up the certificate that signed a given X.509 certificate, or null.
 */
package app.certificate

import java.security.cert.X509Certificate

interface CertificateFinder {
    fun findIssuer(certificate: X509Certificate): X509Certificate?
}
