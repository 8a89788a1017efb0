/*
 * Koin definition that builds a PlantDevicesViewModel, looking up both constructor arguments in
 * the container by type.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plant_registration.devices.viewmodel.PlantDevicesViewModel
import org.koin.core.definition.Definition

val PlantDevicesViewModelDefinition: Definition<PlantDevicesViewModel> = {

    PlantDevicesViewModel(get(), get())
}
