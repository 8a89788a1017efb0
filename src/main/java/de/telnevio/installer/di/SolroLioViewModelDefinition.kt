/*
 * Assembles a SolroLioViewModel for Koin from three wrapper use cases, each built around one
 * domain use case taken from the scope.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plants.interactors.GetDevicesUseCase
import de.telnevio.domain.plants.interactors.GetPlantByIdUseCase
import de.telnevio.domain.plants.interactors.GetStakeholderUseCase
import de.telnevio.installer.features.plant_profile.viewmodel.SolroLioViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import usecase.DeviceModelsUseCase
import usecase.OperatorUseCase
import usecase.PlantProfileUseCase

/**
 * The wrappers are constructed directly rather than resolved, so they need no Koin definitions of
 * their own, and each run makes a fresh set.
 */
internal val SolroLioViewModelDefinition: (Scope, DefinitionParameters) -> SolroLioViewModel = { scope, _ ->
    SolroLioViewModel(
        PlantProfileUseCase(scope.get<GetPlantByIdUseCase>()),
        OperatorUseCase(scope.get<GetStakeholderUseCase>()),
        DeviceModelsUseCase(scope.get<GetDevicesUseCase>())
    )
}
