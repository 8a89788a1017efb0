/*
 * Handles the sheet's confirm click according to the meter state. With data, a selected meter
 * finishes the flow through the view model's complete event, unless the meter supports an active
 * power loop and the loop type is Closed, in which case the active power loop sheet is shown
 * instead. Empty closes the sheet, while Error and Loading do nothing.
 */
package app.ui.meter

import app.energymeter.EnergyMeterUtils
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerLoopType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsSheetEventHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterState

class MeterSettingsOnClickAction(
    val meterState: MeterState,
    val handler: MeterSettingsSheetEventHandler,
) : () -> Unit {

    override fun invoke() {
        when (val meterState = this.meterState) {
            is MeterState.Data -> {
                val viewModel = handler.fragment.viewModel
                val energyMeter = meterState.selectedMeter
                // With no meter selected the click is ignored, so nothing completes until a meter
                // is chosen.
                if (energyMeter != null) {
                    if (EnergyMeterUtils.supportsActivePowerLoop(energyMeter)) {
                        // A closed active power loop opens its own sheet instead of completing
                        if (meterState.activePowerLoopType == GmsCoreActivePowerLoopType.Closed) {
                            viewModel.sheetStateHandler.show(SheetState.MeterSettings.ActivePowerLoop)
                        } else {
                            viewModel.completeEvent.trigger()
                        }
                    } else {
                        viewModel.completeEvent.trigger()
                    }
                }
            }
            is MeterState.Empty -> handler.onSheetCloseClick()
            is MeterState.Error, is MeterState.Loading -> Unit
        }
    }
}
