/*
 * Forwards the active power mode from each resource whose value and mode are both present. Any
 * other resource produces no emission, so the downstream collector never receives null.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import kotlinx.coroutines.flow.FlowCollector
import Ui.ActivePowerData
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

internal class PowerModeCollector(private val collector: FlowCollector<GmsCoreActivePowerMode>): FlowCollector<Resource<ActivePowerData>> {
    override suspend fun emit(value: Resource<ActivePowerData>) {
        value.value?.mode?.let { collector.emit(it) }
    }
}
