/*
 * Koin definition that creates a FindLocationViewModel with no arguments, so nothing is resolved
 * from the container.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.viewmodel.FindLocationViewModel
import org.koin.core.definition.Definition

val FindLocationViewModelDefinition: Definition<FindLocationViewModel> = {

    FindLocationViewModel()
}
