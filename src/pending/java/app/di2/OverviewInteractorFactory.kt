package app.di2

/**
 * Builds an OverviewInteractor from the unqualified ethernet repository binding.
 */
class OverviewInteractorFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, interactors.OverviewInteractor> {
    override fun invoke(scope: xn.a_2, params: un.a_2): interactors.OverviewInteractor {
        return interactors.OverviewInteractor(scope.b<ethernet.EthernetRepository>(ethernet.EthernetRepository::class, null))
    }
}
