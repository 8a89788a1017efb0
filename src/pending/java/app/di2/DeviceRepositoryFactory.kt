/*
 * Koin definition that produces a RequirementsInteractor built from the unqualified
 * InstallationRepository in the scope; the parameters passed in are not used.
 */
package app.di2

class DeviceRepositoryFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, interactors.RequirementsInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): interactors.RequirementsInteractor {
        return interactors.RequirementsInteractor(scope.get<installation.InstallationRepository>(installation.InstallationRepository::class, null))
    }
}
