/*
 * Wraps the power value of each active power resource in an ActivePowerPlantPowerResult and
 * forwards it. Resources whose value is null are skipped without emitting.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import A9.ActivePowerPlantPowerResult
import kotlinx.coroutines.flow.FlowCollector
import Ui.ActivePowerData
import app.apierror.Resource

internal class PlantPowerCollector(private val collector: FlowCollector<ActivePowerPlantPowerResult>): FlowCollector<Resource<ActivePowerData>> {
    override suspend fun emit(value: Resource<ActivePowerData>) {
        value.value?.let { ActivePowerPlantPowerResult(it.powerValue) }?.let { collector.emit(it) }
    }
}
