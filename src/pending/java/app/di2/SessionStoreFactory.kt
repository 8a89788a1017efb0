/*
 * Koin definition function that builds a PasswordInteractor from the NetworkSettingsSource
 * resolved in the calling scope; parameters are ignored.
 */
package app.di2

import interactor.PasswordInteractor
import de.NetworkSettingsSource

/**
 * Factory for creating PasswordInteractor instances
 * Dependencies: NetworkSettingsSource
 */
class SessionStoreFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PasswordInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): PasswordInteractor {
        // ContextDataStoreFactory resolves this same NetworkSettingsSource binding.
        val networkSettingsSource = scope.get(NetworkSettingsSource::class, null) as NetworkSettingsSource
        return PasswordInteractor(networkSettingsSource)
    }
}
