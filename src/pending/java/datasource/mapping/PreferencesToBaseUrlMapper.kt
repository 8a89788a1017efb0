/*
 * Turns stored DataStore preferences into a base URL configuration and uses
 * BaseUrlProviderImpl.DEFAULT_URL for any field that is not stored.
 */
package datasource.mapping

import androidx.datastore.preferences.core.Preferences
import de.telnevio.data.device_installation_universe.datasource.connection.BaseUrlProviderImpl
import app.universe.factory.UniverseBaseUrlConfiguration

// Mode 0 maps stored preferences to a base url configuration; any other mode returns the input unchanged
class PreferencesToBaseUrlMapper(val mode: Int): Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val prefs = input as Preferences
                // Host and port fall back separately, so a stored host with no stored port keeps
                // that host and takes the default port.
                val hostUrl = prefs[BaseUrlProviderImpl.IP_KEY] ?: BaseUrlProviderImpl.DEFAULT_URL.hostUrl
                val port = prefs[BaseUrlProviderImpl.PORT_KEY] ?: BaseUrlProviderImpl.DEFAULT_URL.port
                // The protocol is never read from preferences, so the constructor default applies.
                UniverseBaseUrlConfiguration(hostUrl = hostUrl, port = port)
            }
            else -> input
        }
    }
}
