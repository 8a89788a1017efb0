/*
 * Routes each PowerFactorConstantModeView callback of the core settings screen into the fragment's
 * view model, and decides when the screen's input may be submitted. No state is kept here: every
 * call reads fragment.viewModel afresh, so the fragment must still reach its view model when a
 * callback fires. The callbacks map onto view-model parts their names do not suggest; for example,
 * showContent navigates back and showError sets the power factor.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.powerfactor2.PowerFactorMode
import app.ui.power.PowerFactorConstantModeView
import app.reactivepower2.ReactivePowerCoreSettingsUiState

class ReactivePowerCoreSettingsActions(val fragment: ReactivePowerCoreSettingsFragment) :
    PowerFactorConstantModeView {
    override fun showContent() {
        fragment.viewModel.navigator.navigateBack()
    }

    override fun hideContent() {
        fragment.viewModel.bottomSheet.updateSheetState(SheetState.SheetStateKind.Expanded)
    }

    override fun setLoading(loading: Boolean) {
        fragment.viewModel.qFactory.clearInput(loading)
    }

    override fun showError(powerFactor: String) {
        fragment.viewModel.cosPhiFactory.setPowerFactor(powerFactor)
    }

    override fun showExcitation(excitation: TorriLorFactorConstantModeExcitation) {
        fragment.viewModel.cosPhiFactory.setExcitation(excitation)
    }

    override fun showTitle(powerFactorInPercent: String) {
        fragment.viewModel.qFactory.setPowerFactorInPercent(powerFactorInPercent)
    }

    override fun setEnabled(enabled: Boolean) {
        fragment.viewModel.cosPhiFactory.clearSelection(enabled)
    }

    /**
     * Submits only when the selected mode's own input passes its check: a constant power factor
     * must pass validateExcitation, and an absolute one must pass validatePercent. If that check
     * fails, the method returns with no other effect. The empty and info modes carry no input, so
     * they submit at once.
     */
    fun submitIfComplete(currentUiState: ReactivePowerCoreSettingsUiState) {
        val viewModel = fragment.viewModel
        when (val mode = currentUiState.contentState.selectionContentState) {
            is PowerFactorMode.PowerFactorConstant -> {
                if (viewModel.cosPhiFactory.validateExcitation(mode)) {
                    viewModel.submittable.submit()
                }
            }
            is PowerFactorMode.PowerFactorAbsolute -> {
                if (viewModel.qFactory.validatePercent(mode)) {
                    viewModel.submittable.submit()
                }
            }
            PowerFactorMode.PowerFactorEmpty,
            PowerFactorMode.PowerFactorInfo, -> {
                viewModel.submittable.submit()
            }
        }
    }
}
