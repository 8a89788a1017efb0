/*
 * Koin definition that builds a PlantRegistrationViewModel, resolving all seven constructor
 * arguments from the container by parameter type.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.register_new_plant.viewmodel.PlantRegistrationViewModel
import org.koin.core.definition.Definition

val PlantRegistrationViewModelDefinition: Definition<PlantRegistrationViewModel> = {

    PlantRegistrationViewModel(get(), get(), get(), get(), get(), get(), get())
}
