/*
 * Koin definition that builds a HistoryEnergyViewModel, resolving its single constructor
 * dependency by type through get().
 */
package de.telnevio.installer.di

import de.telnevio.installer.features.plantenergybalance.valnevia.viewmodel.HistoryEnergyViewModel
import org.koin.core.definition.Definition

val HistoryEnergyViewModelDefinition: Definition<HistoryEnergyViewModel> = {

    HistoryEnergyViewModel(get())
}
