package app.di2

import kotlin.jvm.functions.Function2
import app.installer.localadmin.LocalAdminRepository

/**
 * Needs nothing from the scope; each call returns a fresh LocalAdminRepository.
 */
class LocalAdminRepositoryFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = LocalAdminRepository()
}
