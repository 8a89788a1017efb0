/*
 * Koin definition that builds a SharedViewModel from three dependencies, which get() resolves by
 * parameter type.
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import org.koin.core.definition.Definition

val SharedViewModelDefinition: Definition<SharedViewModel> = {

    SharedViewModel(get(), get(), get())
}
