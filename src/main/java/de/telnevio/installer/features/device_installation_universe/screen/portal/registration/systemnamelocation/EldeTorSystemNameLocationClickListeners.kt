/*
 * Lets the system name and location screen use the fragment's callbacks and sheet actions under
 * the listener names it expects. The extension functions forward to the callbacks' own methods
 * under new names. The two toggles write straight into the view model's state flows.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update

// The screen's click listeners are the fragment's callbacks and sheet actions.
typealias EldeTorSystemNameLocationContentClickListener = EldeTorSystemNameLocationCallbacks
typealias EldeTorSystemNameLocationSheetClickListener = EldeTorSystemNameLocationSheetActions

/**
 * These three only forward to the callbacks' methods under the screen's names.
 */
fun EldeTorSystemNameLocationCallbacks.onBackClick() = onBackClicked()
fun EldeTorSystemNameLocationCallbacks.onSystemNameChange(systemName: String) = onSystemNameChanged(systemName)
fun EldeTorSystemNameLocationCallbacks.onChooseLocationClick() = onLocationButtonClicked()
fun EldeTorSystemNameLocationCallbacks.onSystemNameFocusChanged(isFocused: Boolean, systemName: String) = Unit
/**
 * The switch's new value replaces the flow's value whatever it held before. The screen sees the
 * change through the flow it collects.
 */
fun EldeTorSystemNameLocationCallbacks.onToggleFlag(checked: Boolean) = fragment.viewModel.allowServiceAccessState.update { checked }
fun EldeTorSystemNameLocationCallbacks.onToggleAutomaticUpdates(checked: Boolean) = fragment.viewModel.allowAutomaticUpdateState.update { checked }

/** Hides the step's sheet. */
class EldeTorSystemNameLocationSheetActions(val fragment: EldeTorSystemNameLocationFragment) {
    fun onHideBottomSheetClick() = fragment.viewModel.sheetStateHandler.hide(SheetState.Hidden)
}
