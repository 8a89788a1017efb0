package session

import java.util.concurrent.ConcurrentHashMap

/**
 * What one run of the installation flow has collected so far (the connected device, the plant,
 * entered values), by key. Cleared when the flow ends, so the next run starts empty.
 */
class InstallationSession {
    private val values = ConcurrentHashMap<String, Any>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any) {
        values[key] = value
    }

    fun clear() {
        values.clear()
    }
}
