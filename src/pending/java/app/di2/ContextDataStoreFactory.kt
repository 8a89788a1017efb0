/*
 * Koin definition function that builds a ContextDataStore from the NetworkSettingsSource resolved
 * in the calling scope; parameters are not read.
 */
package app.di2

import interactor.ContextDataStore
import de.NetworkSettingsSource

/**
 * Factory for creating ContextDataStore instances
 * Dependencies: NetworkSettingsSource
 */
class ContextDataStoreFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ContextDataStore> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ContextDataStore {
        // SessionStoreFactory resolves the same NetworkSettingsSource, so both objects depend on
        // one binding.
        val networkSettingsSource = scope.get(NetworkSettingsSource::class, null) as NetworkSettingsSource
        return ContextDataStore(networkSettingsSource)
    }
}
