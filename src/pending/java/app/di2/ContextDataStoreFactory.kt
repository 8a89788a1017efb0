package app.di2

import interactor.ContextDataStore
import de.NetworkSettingsSource

/**
 * Factory for creating ContextDataStore instances
 * Dependencies: NetworkSettingsSource
 */
class ContextDataStoreFactory : Function2<xn.a_2, un.a_2, ContextDataStore> {
    override fun invoke(scope: xn.a_2, params: un.a_2): ContextDataStore {
        // SessionStoreFactory resolves the same NetworkSettingsSource binding, so both objects are
        // built on whatever instance the scope returns.
        val networkSettingsSource = scope.b(NetworkSettingsSource::class, null) as NetworkSettingsSource
        return ContextDataStore(networkSettingsSource)
    }
}
