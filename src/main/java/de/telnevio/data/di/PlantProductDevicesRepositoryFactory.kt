/*
 * Builds a new PlantProductDevicesRepositoryImp for Koin, resolving its single local data source
 * from the requesting scope.
 */
package de.telnevio.data.di

import de.telnevio.data.plant_registration.repository.PlantProductDevicesRepositoryImp
import de.telnevio.domain.plant_registration.repository.PlantProductDevicesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantProductDevicesRepositoryFactory :
    (Scope, DefinitionParameters) -> PlantProductDevicesRepository {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PlantProductDevicesRepository = PlantProductDevicesRepositoryImp(
        localDataSource = scope.get()
    )
}
