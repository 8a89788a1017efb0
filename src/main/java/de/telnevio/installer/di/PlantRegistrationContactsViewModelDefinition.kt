/*
 * Koin definition for PlantRegistrationContactsViewModel, where each of the four get() calls
 * resolves one constructor parameter by its type.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.contacts.viewmodel.PlantRegistrationContactsViewModel
import org.koin.core.definition.Definition

val PlantRegistrationContactsViewModelDefinition: Definition<PlantRegistrationContactsViewModel> = {

    PlantRegistrationContactsViewModel(get(), get(), get(), get())
}
