/*
 * Holds a scheme, host and port and joins them into one base URL string.
 */
package app.universe.factory

data class UniverseBaseUrlConfiguration(
    val protocol: String = "https://",
    val hostUrl: String = "127.0.0.1",
    val port: Int = 443,
) {

    fun toBaseUrl(): String {
        // Any scheme other than http or https falls back to https.
        val protocol = if (protocol == "http://" || protocol == "https://") {
            protocol
        } else {
            "https://"
        }
        return "$protocol$hostUrl:$port"
    }
}
