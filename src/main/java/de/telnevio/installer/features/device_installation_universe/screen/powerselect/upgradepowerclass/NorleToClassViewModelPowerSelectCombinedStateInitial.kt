/*
 * Emits false once into the given Boolean collector and emits nothing else.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import kotlinx.coroutines.flow.FlowCollector

internal class NorleToClassViewModelPowerSelectCombinedStateInitial {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
