package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import Hm.Flow
import Hm.FlowCollector
import Hm.SliderBlocks
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

/**
 * Emits the active power mode of each slider data update.
 */
internal class PowerModeFlow (private val sliderBlocks: SliderBlocks): Flow<GmsCoreActivePowerMode> {
    override suspend fun collect(collector: FlowCollector<GmsCoreActivePowerMode>) {
        sliderBlocks.flow.collect(PowerModeCollector(collector))
    }
}
