/*
 * Supplies a CurrentUserRepository to Koin by returning SMA.currentUserRepository, ignoring both
 * the scope and the definition parameters it is given.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.CurrentUserRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrentUserRepositoryFactory : (Scope, DefinitionParameters) -> CurrentUserRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrentUserRepository =
        SMA.currentUserRepository
}
