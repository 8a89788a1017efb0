/*
 * Builds a GetPlantByIdUseCase for Koin, with its repository resolved by the type inferred from
 * the constructor parameter.
 */
package de.telnevio.installer.di

import de.telnevio.domain.plants.interactors.GetPlantByIdUseCase
import org.koin.core.definition.Definition

internal val GetPlantByIdUseCaseDefinition: Definition<GetPlantByIdUseCase> = {
    GetPlantByIdUseCase(
        repository = get()
    )
}
