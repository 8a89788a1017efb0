/*
 * Koin definition that creates a PlantRegistrationSharedViewModel through its no-argument
 * constructor, so the lambda needs nothing else from the container.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationSharedViewModel
import org.koin.core.definition.Definition

val PlantRegistrationSharedViewModelDefinition: Definition<PlantRegistrationSharedViewModel> = {

    PlantRegistrationSharedViewModel()
}
