package app.connection

import app.universe.factory.UniverseBaseUrlConfiguration

/**
 * Where the device being installed answers: on its own Wi-Fi it is always at https://192.168.12.3
 * (port 443). The setting `installer.device.url` (a system property, as `installer.mock.url` is for
 * the mock backend) puts another address in its place, e.g. `http://127.0.0.1:8123` for the tests'
 * device stand-in.
 */
object DeviceAddress {
    const val DEFAULT_HOST = "192.168.12.3"
    const val DEFAULT_PORT = 443
    const val PROPERTY = "installer.device.url"

    /** The device's protocol, host and port: the setting when it is set, else the fixed address. */
    fun current(): UniverseBaseUrlConfiguration {
        val url = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')
        if (url.isNullOrEmpty()) return UniverseBaseUrlConfiguration("https://", DEFAULT_HOST, DEFAULT_PORT)
        val protocol = if (url.startsWith("http://")) "http://" else "https://"
        val hostPort = url.substringAfter("://")
        val host = hostPort.substringBefore(':')
        val port = hostPort.substringAfter(':', "").toIntOrNull() ?: if (protocol == "http://") 80 else 443
        return UniverseBaseUrlConfiguration(protocol, host, port)
    }

    /** The device's host (IP address). */
    val host: String get() = current().hostUrl

    /** The device's port. */
    val port: Int get() = current().port

    /** The device's address as the web UI loads it: https://192.168.12.3, or the setting's protocol, host and port. */
    val url: String get() = current().run { if (protocol == "https://" && port == DEFAULT_PORT) protocol + hostUrl else toBaseUrl() }
}
