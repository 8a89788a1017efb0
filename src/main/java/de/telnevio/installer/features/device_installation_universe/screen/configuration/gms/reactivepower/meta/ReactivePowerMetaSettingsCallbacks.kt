/*
 * Routes the meta settings screen's events to the fragment's view model. Retry navigates back,
 * sheet events go to one of two sheet controllers, and text, excitation and focus events go to one
 * of two form holders. submitIfValid submits only when the check for the selected parameters
 * passes. No state is kept here, because the view model is looked up through the fragment on every
 * call.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import listeners.ReactivePowerMetaContentClickListener
import app.powerfactor2.PowerFactorMode as ModeParameters
import reactivepower.settings.ReactivePowerMetaSettingsUiState

class ReactivePowerMetaSettingsCallbacks(val fragment: ReactivePowerMetaSettingsFragment) :
    ReactivePowerMetaContentClickListener {

    override fun onRetry() {
        // Retry leaves the screen and reloads nothing.
        fragment.viewModel.navigator.navigateBack()
    }

    // The top bar's close: the installation's close sheet.
    override fun onOpenSettingsSheet() {
        fragment.viewModel.bottomSheetController.updateSheetState(SheetState.SheetStateKind.Expanded)
    }

    // The mode card opens the mode sheet with the shown mode and the twin's modes.
    fun onSelectReactivePowerMetaModeClick(selectedMode: EnrichedReactivePowerMode.Meta?) {
        // The mode sheet goes through sheetController, not the bottomSheetController that
        // onOpenSettingsSheet uses; a null selected mode is passed on unchanged.
        with(fragment.viewModel) { sheetController.setSheetState(SheetState.Content.Selection(selectedMode, supportedModes)) }
    }

    override fun onPowerFactorChanged(powerFactor: String) {
        fragment.viewModel.modeFormHolder.setPowerFactor(powerFactor)
    }

    override fun onExcitationChanged(excitation: TorriLorFactorConstantModeExcitation) {
        fragment.viewModel.modeFormHolder.setExcitation(excitation)
    }

    /**
     * Only percent text goes to absQFormHolder; power factor and excitation edits go to
     * modeFormHolder.
     */
    override fun onPowerFactorInPercentChanged(powerFactorInPercent: String) {
        fragment.viewModel.absQFormHolder.setPowerFactorInPercent(powerFactorInPercent)
    }

    // A power factor field taking the focus clears its shown error.
    fun onConstCosPhiPowerFactorFocusChanged(isFocused: Boolean) {
        fragment.viewModel.modeFormHolder.clearSelection(isFocused)
    }

    fun onAbsQPowerFactorInPercentFocusChanged(isFocused: Boolean) {
        // The percent field's focus change goes to clearInput on its own form holder.
        fragment.viewModel.absQFormHolder.clearInput(isFocused)
    }

    // Modes with parameters submit only after validation; the others submit directly.
    fun submitIfValid(currentUiState: ReactivePowerMetaSettingsUiState) {
        // Only the selection content state picks the branch. A failed check returns without
        // submitting and reports nothing from here; for example, a PowerFactorConstant selection
        // whose excitation check returns false leaves the submittable untouched.
        when (val mode = currentUiState.contentState.selectionContentState) {
            is ModeParameters.PowerFactorConstant -> {
                if (fragment.viewModel.modeFormHolder.validateExcitation(mode)) {
                    fragment.viewModel.submittable.submit()
                }
            }
            is ModeParameters.PowerFactorAbsolute -> {
                if (fragment.viewModel.absQFormHolder.validatePercent(mode)) {
                    fragment.viewModel.submittable.submit()
                }
            }
            ModeParameters.PowerFactorEmpty, ModeParameters.PowerFactorInfo -> {
                fragment.viewModel.submittable.submit()
            }
        }
    }
}
