/*
 * Builds a new InstallerCurrentUserRepoImp for Koin, taking both of its dependencies from the
 * scope that asks for it.
 */
package de.telnevio.data.di

import de.telnevio.data.user.login.repository.InstallerCurrentUserRepoImp
import de.telnevio.domain.current_user.repository.InstallerCurrentUserRepo
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object InstallerCurrentUserRepoFactory :
    (Scope, DefinitionParameters) -> InstallerCurrentUserRepo {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): InstallerCurrentUserRepo = InstallerCurrentUserRepoImp(
        currentUserRepository = scope.get(),
        localDataSource = scope.get()
    )
}
