/*
 * Indexes the supplied CA certificates by subject name at construction, then finds an issuer by
 * matching a certificate's issuer name and trying each candidate's public key until one verifies
 * the signature.
 */
package app.certificate

import java.security.cert.X509Certificate

import javax.security.auth.x500.X500Principal

class IssuerCertificateFinder(vararg caCerts: X509Certificate) : CertificateFinder {
    /**
     * Keyed by each CA's subject, because that is the name a child certificate gives as its
     * issuer; CAs sharing a subject share one set.
     */
    private val certificatesByIssuer: Map<X500Principal, Set<X509Certificate>>

    init {
        val map: MutableMap<X500Principal, MutableSet<X509Certificate>> = mutableMapOf()
        caCerts.forEach {
            val key = it.subjectX500Principal
            val set = map.getOrPut(key) { mutableSetOf() }
            set.add(it)
        }
        certificatesByIssuer = map
    }

    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        val key = certificate.issuerX500Principal

        val certificates = certificatesByIssuer[key] ?: return null

        var verifiedCert: X509Certificate? = null

        for (cert in certificates) {
            try {
                // verify throws when the key does not match the signature, so the first candidate
                // that does not throw is returned, and null if all fail.
                certificate.verify(cert.publicKey)
                verifiedCert = cert
                break
            } catch (e: Exception) {
                continue
            }
        }

        return verifiedCert
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is IssuerCertificateFinder
                && other.certificatesByIssuer == certificatesByIssuer
    }

    override fun hashCode(): Int = certificatesByIssuer.hashCode()
}
