/*
 * Creates a LocalAdminRepository with no constructor arguments, so nothing is read from the Koin
 * scope and each call returns a new instance.
 */
package app.di2

import kotlin.jvm.functions.Function2
import app.installer.localadmin.LocalAdminRepository

class LocalAdminRepositoryFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = LocalAdminRepository()
}
