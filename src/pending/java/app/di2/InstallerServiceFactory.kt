package app.di2

/**
 * Builds a new InstallerService with no dependencies on each call.
 */
class InstallerServiceFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, services.InstallerService> {
    override fun invoke(scope: xn.a_2, params: un.a_2): services.InstallerService {
        return services.InstallerService()
    }
}
