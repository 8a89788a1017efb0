package app.di2

/**
 * Builds a WifiSettingsInteractor on top of the unqualified installation repository binding.
 */
class WifiSettingsInteractorFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, interactors.WifiSettingsInteractor> {
    override fun invoke(scope: xn.a_2, params: un.a_2): interactors.WifiSettingsInteractor {
        return interactors.WifiSettingsInteractor(scope.b<installation.InstallationRepository>(installation.InstallationRepository::class, null))
    }
}
