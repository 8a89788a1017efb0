/*
 * Koin provider that constructs a fresh OverviewInteractor on every call and ignores the
 * parameters holder; scope.get throws if no EthernetRepository is bound.
 */
package app.di2

/**
 * Builds an OverviewInteractor from the unqualified ethernet repository binding.
 */
class OverviewInteractorFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, interactors.OverviewInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): interactors.OverviewInteractor {
        return interactors.OverviewInteractor(scope.get<ethernet.EthernetRepository>(ethernet.EthernetRepository::class, null))
    }
}
