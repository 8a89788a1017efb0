/*
 * Koin definition that resolves InstallationRepository from the scope without a qualifier and
 * passes it into a new WifiSettingsInteractor.
 */
package app.di2

class WifiSettingsInteractorFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, interactors.WifiSettingsInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): interactors.WifiSettingsInteractor {
        return interactors.WifiSettingsInteractor(scope.get<installation.InstallationRepository>(installation.InstallationRepository::class, null))
    }
}
