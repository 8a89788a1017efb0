/*
 * Describes backend endpoint sets: two fixed objects, and MOCK with URLs supplied by the caller.
 * Because sealed subclasses have no enum ordinal, each passes its own: VER 0, PROD 1, and every
 * MOCK instance 2. The URLs are internal, so only code in this module can read them.
 */
package de.telnevio.sdk

import java.io.Serializable

sealed class SMABackend(
    val ordinal: Int,
    internal val baseUrl: String,
    internal val authUrl: String,
    internal val tokenUrl: String
) : Serializable {

  object VER : SMABackend(
      ordinal = 0,
      baseUrl = "https://ver-api.vendor.example/",
      authUrl = "https://ver-auth.vendor.example/",
      tokenUrl = "https://ver-auth.vendor.example/auth/realms/main/protocol/openid-connect/token/"
  )

  object PROD : SMABackend(
      ordinal = 1,
      baseUrl = "https://api.vendor.example/",
      authUrl = "https://auth.vendor.example/oauth2/",
      tokenUrl = "https://auth.vendor.example/oauth2/token/"
  )

  class MOCK(baseUrl: String, authUrl: String, tokenUrl: String) : SMABackend(2, baseUrl, authUrl, tokenUrl)
}
