package de.telnevio.apps.android.api

import java.io.Serializable

/**
 * Each backend carries an environmentId, a label and the URL parts that buildUrl joins; the class
 * is Serializable so a backend choice can be stored or passed as a whole.
 */
sealed class SMABackend(
  val environmentId: Int,
  val label: String,
  val scheme: String,
  val subdomain: String,
  open val host: String,
  domain: String
) : Serializable {

  val domain: String = domain

  /**
   * Constructs a base URL for a given service.
   *
   * @param service the service name placed in front of the host
   * @param useDomain whether to use the domain instead of the host
   * @return the full URL including scheme, always ending with a slash
   */
  fun buildUrl(service: String, useDomain: Boolean): String {
    return when (this) {
      is MOCK -> {
        buildString {
          append(System.getProperty("installer.mock.url") ?: "http://192.168.0.2/")
          if (!endsWith("/")) append("/")
          append("$service/")
        }
      }

      // A blank subdomain, as in PROD, adds no prefix and no dash.
      PROD, VER -> {
        buildString {
          append(scheme)
          if (!subdomain.isBlank()) {
            append("$subdomain-")
          }
          if (!service.isBlank()) {
            append("$service.")
          }

          if (useDomain) {
            append(domain)
          } else {
            append(host)
          }

          // The result always ends in one slash, whichever name was used.
          if (!endsWith("/")) append("/")
        }
      }
    }
  }

  data object VER : SMABackend(
    environmentId = 0,
    label = "Verification",
    scheme = "https://",
    subdomain = "ver",
    host = "backend.example",
    domain = "portal.example"
  )

  data object PROD : SMABackend(
    environmentId = 1,
    label = "Productive",
    scheme = "https://",
    subdomain = "",
    host = "backend.example",
    domain = "portal.example"
  )

  class MOCK : SMABackend(
    environmentId = 2,
    label = "Mock",
    scheme = "http://",
    subdomain = "",
    host = "http://192.168.0.2/",
    domain = "http://192.168.0.2/"
  ) {
    /**
     * The mock host is fixed, whatever the constructor received.
     */
    override val host: String
      get() = "http://192.168.0.2/"

    /**
     * Every MOCK instance counts as equal to every other one, so a deserialized copy still
     * matches.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is MOCK
    }

    /**
     * The hash is constant so it stays consistent with equals across all MOCK instances.
     */
    override fun hashCode(): Int = -520039284

    override fun toString(): String = "MOCK(baseUrl=http://192.168.0.2/)"
  }
}
