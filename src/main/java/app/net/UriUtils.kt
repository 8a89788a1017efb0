/*
 * URI helpers: one replaces the scheme and keeps every other component, and the other parses a
 * string, passes a URISyntaxException to onError, then returns null.
 */
package app.net

import java.net.URI
import java.net.URISyntaxException

object UriUtils {
    fun URI.withScheme(scheme: String) = URI(
        scheme, userInfo, host, port, path, query, fragment
    )

    fun String.parseOrNull(onError: (Exception) -> Unit): URI? {
        return try {
            URI(this)
        } catch (e: URISyntaxException) {
            onError(e)
            null
        }
    }
}
