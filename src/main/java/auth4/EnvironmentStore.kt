/*
 * Records each configured backend's environment id under ENVIRONMENT_STORE. commit() writes
 * synchronously, so the value is persisted before configure returns, and each call overwrites the
 * previous id.
 */
package auth4

import android.content.SharedPreferences
import backend.BackendConfigurer
import de.telnevio.apps.android.api.SMABackend

/**
 * Store the environment ID to the SharedPreferences.
 */
class EnvironmentStore(private val prefs: SharedPreferences) : BackendConfigurer {

    override fun configure(backend: SMABackend) {
        with(prefs.edit()) {
            putInt(ENVIRONMENT_STORE, backend.environmentId)
            commit()
        }
    }

    companion object {
        const val ENVIRONMENT_STORE = "_environment"
    }
}
