/*
 * Models the four content states of the meter settings screen: loading, loaded meters, load error,
 * and no meters configured.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.digitaltwin.entity.energymeter.PccChannelSet
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerLoopType

sealed class MeterState {
    data object Loading : MeterState()

    /**
     * The selection and loop type may be null. isSubmitting drives the screen's progress overlay
     * while a save runs.
     */
    data class Data(
        val selectedMeter: EnergyMeter?,
        val isSubmitting: Boolean,
        val meters: List<EnergyMeter>,
        val activePowerLoopType: GmsCoreActivePowerLoopType?,
    ) : MeterState()

    data object Error : MeterState()

    /**
     * Because Empty is an object, its emptyMeter is created once and shared by every use of Empty.
     */
    data object Empty : MeterState() {
        // Placeholder meter without any channel sets
        val emptyMeter =
            EnergyMeter("empty_meter_id", null, null, arrayListOf<PccChannelSet>())
    }
}
