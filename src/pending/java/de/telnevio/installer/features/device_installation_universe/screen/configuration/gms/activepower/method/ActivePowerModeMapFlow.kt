/*
 * A cold flow that collects the EnabledFlow source through a wrapping collector. Each Boolean it
 * emits becomes a list of selectable power modes for the downstream collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

internal class ActivePowerModeMapFlow(
    private val source: EnabledFlow
): Flow<List<GmsCoreActivePowerMode>> {
    override suspend fun collect(collector: FlowCollector<List<GmsCoreActivePowerMode>>) {
        source.collect(ActivePowerModeMapCollector(collector))
    }
}
