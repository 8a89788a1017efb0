/*
 * Koin definition that returns a new ScanInteractor from its no-argument constructor; the scope
 * and the parameters are not used.
 */
package app.di2

class ScanInteractorFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, interactors.ScanInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): interactors.ScanInteractor {
        return interactors.ScanInteractor()
    }
}
