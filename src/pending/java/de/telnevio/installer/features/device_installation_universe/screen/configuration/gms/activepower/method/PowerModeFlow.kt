/*
 * Narrows slider data updates to their active power mode, with PowerModeCollector skipping those
 * that lack data or a mode.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import Hm.SliderBlocks
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

/**
 * Emits the active power mode of each slider data update.
 */
internal class PowerModeFlow (private val sliderBlocks: SliderBlocks): Flow<GmsCoreActivePowerMode> {
    override suspend fun collect(collector: FlowCollector<GmsCoreActivePowerMode>) {
        // Modes are forwarded in the order the slider data arrives.
        sliderBlocks.flow.collect(PowerModeCollector(collector))
    }
}
