/*
 * Hands Koin the plant devices repository exposed by the SMA object, ignoring both the scope and
 * the parameters.
 */
package de.telnevio.data.di

import de.telnevio.sdk.SMA
import de.telnevio.sdk.repository.PlantDevicesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantDevicesRepositoryDefinition :
    (Scope, DefinitionParameters) -> PlantDevicesRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlantDevicesRepository =
        SMA.plantDevicesRepository
}
