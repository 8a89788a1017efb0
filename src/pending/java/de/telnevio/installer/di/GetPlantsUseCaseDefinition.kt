/*
 * Creates a GetPlantsUseCase for Koin from three repositories: the domain PlantsRepository and the
 * SDK's EnergyBalanceRepository and PlantImagesRepository.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plants.interactors.GetPlantsUseCase
import de.telnevio.domain.plants.repository.PlantsRepository
import de.telnevio.sdk.repository.EnergyBalanceRepository
import de.telnevio.sdk.repository.PlantImagesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * All three are resolved from the same scope before construction, so each must be registered
 * there.
 */
internal val GetPlantsUseCaseDefinition: (Scope, DefinitionParameters) -> GetPlantsUseCase = { scope, _ ->
    val plantsRepository = scope.get<PlantsRepository>()
    val energyBalanceRepository = scope.get<EnergyBalanceRepository>()
    val plantImagesRepository = scope.get<PlantImagesRepository>()
    GetPlantsUseCase(plantsRepository, energyBalanceRepository, plantImagesRepository)
}
