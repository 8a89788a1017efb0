/*
 * Builds a new PlantsRepositoryImp for Koin from six collaborators, each looked up in the
 * requesting scope.
 */
package de.telnevio.data.di

import de.telnevio.data.plants.repository.PlantsRepositoryImp
import de.telnevio.domain.plants.repository.PlantsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object PlantsRepositoryFactory : (Scope, DefinitionParameters) -> PlantsRepository {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PlantsRepository = PlantsRepositoryImp(
        plantsRepository = scope.get(),
        plantInstallationRepository = scope.get(),
        plantLocationRepository = scope.get(),
        plantStakeholdersRepository = scope.get(),
        plantDevicesRepository = scope.get(),
        local = scope.get()
    )
}
