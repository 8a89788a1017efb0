/*
 * Koin definition that creates an InstallerService with its no-argument constructor, ignoring both
 * the scope and the parameters.
 */
package app.di2

class InstallerServiceFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, services.InstallerService> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): services.InstallerService {
        return services.InstallerService()
    }
}
