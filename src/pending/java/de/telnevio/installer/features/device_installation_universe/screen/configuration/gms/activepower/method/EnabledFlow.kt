/*
 * Narrows slider data updates to their enabled flag, with EnabledCollector filtering out resources
 * that carry none.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import Hm.SliderBlocks

/**
 * Emits the enabled flag of each slider data update.
 */
internal class EnabledFlow(private val sliderBlocks: SliderBlocks): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect call subscribes to sliderBlocks.flow anew.
        sliderBlocks.flow.collect(EnabledCollector(collector))
    }
}
