package app.di2

import interactor.PasswordInteractor
import de.NetworkSettingsSource

/**
 * Factory for creating PasswordInteractor instances
 * Dependencies: NetworkSettingsSource
 */
class SessionStoreFactory : Function2<xn.a_2, un.a_2, PasswordInteractor> {
    override fun invoke(scope: xn.a_2, params: un.a_2): PasswordInteractor {
        // This is the NetworkSettingsSource binding also used by ContextDataStoreFactory, resolved
        // without a qualifier.
        val networkSettingsSource = scope.b(NetworkSettingsSource::class, null) as NetworkSettingsSource
        return PasswordInteractor(networkSettingsSource)
    }
}
