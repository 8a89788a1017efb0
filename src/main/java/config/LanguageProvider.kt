package config

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/** Settings of the app's configuration sources. */
object LanguageProvider {
    /** The remote configuration (Firebase Remote Config). */
    object RemoteConfig {
        /** A fetch within this interval of the last successful one keeps the fetched values. */
        val minimumFetchInterval: Duration = 12.hours
    }
}
