/*
 * Turns each Boolean into the list of selectable active power modes and emits it sorted in the
 * view model's mode order. ZeroExport is added only when the Boolean is true.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

internal class ActivePowerModeMapCollector(private val collector: FlowCollector<List<GmsCoreActivePowerMode>>): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val builder = mutableListOf<GmsCoreActivePowerMode>()
        builder.add(GmsCoreActivePowerMode.Off)
        builder.add(GmsCoreActivePowerMode.ConstantPercentMode)
        builder.add(GmsCoreActivePowerMode.ConstantWattMode)
        if (value) { builder.add(GmsCoreActivePowerMode.ZeroExport) }

        // Sorting fixes the display order regardless of insertion order. A true value yields four
        // modes, and a false value yields three.
        val transformed = builder.sortedWith(
            ActivePowerMethodSettingsViewModel.ActivePowerModeOrder<GmsCoreActivePowerMode>()
        )

        collector.emit(transformed)
    }
}
