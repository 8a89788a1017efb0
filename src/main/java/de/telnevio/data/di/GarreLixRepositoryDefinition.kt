/*
 * Hands Koin the GarreLix repository exposed by the SMA object, ignoring both the scope and the
 * parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.GarreLixRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GarreLixRepositoryDefinition :
    (Scope, DefinitionParameters) -> GarreLixRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GarreLixRepository =
        SMA.garreLixRepository
}
