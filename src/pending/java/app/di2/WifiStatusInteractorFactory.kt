/*
 * Koin provider that creates a new WifiStatusInteractor on each call and leaves its parameters
 * unused; scope.get throws if no InstallationRepository is bound.
 */
package app.di2

/**
 * Builds a WifiStatusInteractor from the unqualified installation repository binding.
 */
class WifiStatusInteractorFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, interactors.WifiStatusInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): interactors.WifiStatusInteractor {
        return interactors.WifiStatusInteractor(scope.get<installation.InstallationRepository>(installation.InstallationRepository::class, null))
    }
}
