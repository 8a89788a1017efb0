/*
 * Builds a DeleteProjectPlanningDataUseCase for Koin from five repositories that cover customer
 * contact, plant location, rooftop, images and consumption data. The lambda has Koin's definition
 * signature but ignores its parameters. It resolves each repository from the scope before it
 * constructs the use case, so every one of them must be registered wherever this definition is
 * resolved.
 */
package de.telnevio.installer.di

import de.telnevio.domain.customer.interactor.DeleteProjectPlanningDataUseCase
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerContactRepository
import de.telnevio.domain.customer.repository.CustomerImagesRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The repositories are passed by position, so this order must follow the use case's constructor.
 */
internal val DeleteProjectPlanningDataUseCaseDefinition: (Scope, DefinitionParameters) -> DeleteProjectPlanningDataUseCase = { scope, _ ->
    val customerContactRepository = scope.get<CustomerContactRepository>()
    val customerPlantLocationRepository = scope.get<CustomerPlantLocationRepository>()
    val customerRooftopRepository = scope.get<CustomerRooftopRepository>()
    val customerImagesRepository = scope.get<CustomerImagesRepository>()
    val consumptionDataRepository = scope.get<ConsumptionDataRepository>()
    DeleteProjectPlanningDataUseCase(
        customerContactRepository,
        customerPlantLocationRepository,
        customerRooftopRepository,
        customerImagesRepository,
        consumptionDataRepository
    )
}
