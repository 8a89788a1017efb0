/*
 * Hands Koin the SMA files repository exposed by the SMA object, ignoring both the scope and the
 * parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.SmaFilesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SmaFilesRepositoryDefinition : (Scope, DefinitionParameters) -> SmaFilesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmaFilesRepository =
        SMA.smaFilesRepository
}
