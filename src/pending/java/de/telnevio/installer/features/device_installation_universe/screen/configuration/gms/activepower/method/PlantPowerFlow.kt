package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import A9.ActivePowerPlantPowerResult
import Hm.Flow
import Hm.FlowCollector
import Hm.SliderBlocks

/**
 * Emits the plant power value of each slider data update.
 */
internal class PlantPowerFlow(private val sliderBlocks: SliderBlocks): Flow<ActivePowerPlantPowerResult> {
    override suspend fun collect(collector: FlowCollector<ActivePowerPlantPowerResult>) {
        return sliderBlocks.flow.collect(PlantPowerCollector(collector))
    }
}
