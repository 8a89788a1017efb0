package app.di2

/**
 * Despite the class name, this builds a RequirementsInteractor from the installation repository.
 */
class DeviceRepositoryFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, interactors.RequirementsInteractor> {
    override fun invoke(scope: xn.a_2, params: un.a_2): interactors.RequirementsInteractor {
        // The scope must hold an unqualified InstallationRepository binding.
        return interactors.RequirementsInteractor(scope.b<installation.InstallationRepository>(installation.InstallationRepository::class, null))
    }
}
