/*
 * Builds a new UsernameRepositoryImp for Koin and resolves its single data source from the scope
 * that asks for it.
 */
package de.telnevio.data.di

import de.telnevio.data.user.login.repository.UsernameRepositoryImp
import de.telnevio.domain.savecredential.repository.UsernameRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UsernameRepositoryFactory : (Scope, DefinitionParameters) -> UsernameRepository {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UsernameRepository = UsernameRepositoryImp(
        dataSource = scope.get()
    )
}
