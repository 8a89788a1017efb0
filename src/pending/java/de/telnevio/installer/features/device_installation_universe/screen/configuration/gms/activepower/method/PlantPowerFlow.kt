/*
 * Narrows slider data updates to their plant power, wrapped as ActivePowerPlantPowerResult, while
 * PlantPowerCollector drops resources holding no data.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import A9.ActivePowerPlantPowerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import Hm.SliderBlocks

/**
 * Emits the plant power value of each slider data update.
 */
internal class PlantPowerFlow(private val sliderBlocks: SliderBlocks): Flow<ActivePowerPlantPowerResult> {
    override suspend fun collect(collector: FlowCollector<ActivePowerPlantPowerResult>) {
        // Suspends until sliderBlocks.flow completes or throws.
        return sliderBlocks.flow.collect(PlantPowerCollector(collector))
    }
}
