/*
 * Stands in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): the
 * members the app's remote-config data source calls (de/telnevio/data/remoteconfig), with the
 * signatures it calls them with.
 *
 * It does the client's work against a plain remote-config address: fetch loads a JSON object of
 * key/value pairs from it (a value that is not a string is kept as its JSON text), activate makes the
 * fetched values the current ones, getString reads the current value, else the default from the
 * defaults XML resource (<defaultsMap><entry><key/><value/></entry>...), else "". A fetch within the
 * minimum fetch interval of the last successful one keeps the fetched values without a request.
 * The address is DEFAULT_URL unless the system property installer.remoteconfig.url names another
 * (the tests: the backend stand-in). Values live as long as the app's process.
 */
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject
import org.koin.core.context.GlobalContext

class FirebaseRemoteConfig private constructor(private val context: Context) {

    companion object {
        /** The system property that points the client at another remote-config address. */
        const val URL_PROPERTY = "installer.remoteconfig.url"

        /** Where the configuration is fetched from when no property is set. */
        const val DEFAULT_URL = "https://firebaseremoteconfig.googleapis.com/v1/installer/config.json"

        private var instance: FirebaseRemoteConfig? = null

        /** The instance of the running app (the app is the Android context its Koin holds). */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val context = GlobalContext.get().get<Context>().applicationContext
            return instance?.takeIf { it.context === context } ?: FirebaseRemoteConfig(context).also { instance = it }
        }
    }

    private val executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }
    private val listeners = mutableListOf<ConfigUpdateListener>()

    @Volatile private var defaults: Map<String, String> = emptyMap()
    @Volatile private var fetched: Map<String, String>? = null
    @Volatile private var active: Map<String, String> = emptyMap()
    @Volatile private var activated = true
    @Volatile private var lastFetchMillis = 0L
    @Volatile private var minimumFetchIntervalMillis = 12L * 60 * 60 * 1000

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        minimumFetchIntervalMillis = settings.minimumFetchIntervalInSeconds * 1000
        return Tasks.forResult(null)
    }

    /** Reads the defaults from the XML resource [resourceId]. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        defaults = readDefaults(context.resources.getXml(resourceId))
        return Tasks.forResult(null)
    }

    /** The current value of [key]: the activated one, else its default, else "". */
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    /** Fetches (off the main thread) and then activates; true when fetched values became current. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(executor) {
        fetch()
        activate().result
    }

    /** Makes the last fetched values current; false when they already were. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val values = fetched
        if (values == null || activated) return Tasks.forResult(false)
        active = values
        activated = true
        return Tasks.forResult(true)
    }

    @Synchronized
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners += listener
        return ConfigUpdateListenerRegistration { synchronized(this) { listeners -= listener } }
    }

    /** Loads the key/value JSON unless the last fetch is younger than the minimum fetch interval. */
    private fun fetch() {
        val now = System.currentTimeMillis()
        if (fetched != null && now - lastFetchMillis < minimumFetchIntervalMillis) return
        val address = System.getProperty(URL_PROPERTY) ?: DEFAULT_URL
        val values = try {
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw FirebaseRemoteConfigException("Fetch from $address answered ${connection.responseCode}", FirebaseRemoteConfigException.Code.UNKNOWN)
                }
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                json.keys().asSequence().associateWith { key -> json.get(key).let { it as? String ?: it.toString() } }
            } finally {
                connection.disconnect()
            }
        } catch (exception: FirebaseRemoteConfigException) {
            throw exception
        } catch (exception: Exception) {
            throw FirebaseRemoteConfigException("Fetch from $address failed", FirebaseRemoteConfigException.Code.UNKNOWN, exception)
        }
        val updatedKeys: Set<String>
        synchronized(this) {
            updatedKeys = (values.keys + active.keys).filterTo(mutableSetOf()) { values[it] != active[it] }
            fetched = values
            activated = updatedKeys.isEmpty()
            lastFetchMillis = now
        }
        if (updatedKeys.isNotEmpty()) {
            synchronized(this) { listeners.toList() }.forEach { it.onUpdate(ConfigUpdate(updatedKeys)) }
        }
    }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val values = mutableMapOf<String, String>()
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry") {
                        key?.let { values[it] = value.orEmpty() }
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
        }
        parser.close()
        return values
    }
}

/** How often the configuration may be fetched from the remote-config address. */
class FirebaseRemoteConfigSettings private constructor(internal val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12L * 60 * 60

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

/** The keys whose fetched values differ from the current ones. */
class ConfigUpdate(val updatedKeys: Set<String>)

/** Told when a fetch brings values that differ from the current ones. */
interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

/** Removes the listener it was returned for. */
fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

/** A fetch that did not load the configuration. */
class FirebaseRemoteConfigException(message: String, val code: Code, cause: Throwable? = null) : Exception(message, cause) {
    enum class Code { UNKNOWN }
}
