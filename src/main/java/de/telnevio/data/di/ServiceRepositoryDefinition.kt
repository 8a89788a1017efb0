/*
 * Hands Koin the service repository exposed by the SMA object, ignoring both the scope and the
 * parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.ServiceRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ServiceRepositoryDefinition : (Scope, DefinitionParameters) -> ServiceRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServiceRepository =
        SMA.serviceRepository
}
