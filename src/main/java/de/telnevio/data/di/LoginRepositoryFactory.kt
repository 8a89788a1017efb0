/*
 * Supplies a LoginRepository to Koin by returning SMA.loginRepository; the scope and definition
 * parameters are not used.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.LoginRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginRepositoryFactory : (Scope, DefinitionParameters) -> LoginRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginRepository =
        SMA.loginRepository
}
