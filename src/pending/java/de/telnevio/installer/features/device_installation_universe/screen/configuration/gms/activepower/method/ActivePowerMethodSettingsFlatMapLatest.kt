/*
 * Builds the settings flow for one Boolean emitted upstream. It gets the energy-meter flow from
 * the view model's use case and the active power data flow from the settings source, both keyed by
 * that Boolean. It then forwards their combination into the given collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import Cg.ActivePowerSettingsSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.combine as e_2

internal class ActivePowerMethodSettingsFlatMapLatest(
    private val model: ActivePowerMethodSettingsViewModel,
    private val holder: ActivePowerSettingsSource,
) {
    suspend operator fun invoke(value: FlowCollector<Any?>, emittedValue: Boolean) {
        val useCaseEnergy = model.useCaseRequestEnergyMeter
        val hasEnergyMeter = useCaseEnergy.execute(emittedValue)
        val activePowerData = holder.value.observe(emittedValue)

        // Meter availability and active power data are combined into the config the screen shows
        value.emitAll(
            e_2(
                hasEnergyMeter,
                activePowerData,
                `ActivePowerMethodSettingsViewModel$activePowerConfig$2$1`(model, null)
            )
        )
    }
}
