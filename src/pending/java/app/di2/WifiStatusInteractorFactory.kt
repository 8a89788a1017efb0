package app.di2

/**
 * Builds a WifiStatusInteractor from the unqualified installation repository binding.
 */
class WifiStatusInteractorFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, interactors.WifiStatusInteractor> {
    override fun invoke(scope: xn.a_2, params: un.a_2): interactors.WifiStatusInteractor {
        return interactors.WifiStatusInteractor(scope.b<installation.InstallationRepository>(installation.InstallationRepository::class, null))
    }
}
