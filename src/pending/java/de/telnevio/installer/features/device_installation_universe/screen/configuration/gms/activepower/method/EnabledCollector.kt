/*
 * Extracts the enabled flag from each active power resource and forwards it. A resource with no
 * value or a null flag emits nothing.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import kotlinx.coroutines.flow.FlowCollector
import Ui.ActivePowerData
import app.apierror.Resource

internal class EnabledCollector(private val collector: FlowCollector<Boolean>): FlowCollector<Resource<ActivePowerData>> {
    override suspend fun emit(value: Resource<ActivePowerData>) {
        value.value?.enabled?.let { collector.emit(it) }
    }
}
