package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateKind
import listeners.ReactivePowerMetaContentClickListener
import modeparams.ModeParameters
import reactivepower.settings.ReactivePowerMetaSettingsUiState

/**
 * Routes each UI event to the matching view model part: constant power factor input goes to the
 * first mode factory, percent input to the second.
 */
class ReactivePowerMetaSettingsCallbacks(val fragment: ReactivePowerMetaSettingsFragment) :
    ReactivePowerMetaContentClickListener {

    override fun onRetry() {
        fragment.viewModel.navigator.retry()
    }

    override fun onOpenSettingsSheet() {
        fragment.viewModel.bottomSheetController.setState(SheetStateKind.Expanded)
    }

    override fun onSwitchChanged(isSwitchActive: Boolean) {
        // The switch state belongs to the second mode factory, while the toggle goes to the first.
        fragment.viewModel.secondModeFactory.setSwitchActive(isSwitchActive)
    }

    override fun onPowerFactorChanged(powerFactor: String) {
        fragment.viewModel.firstModeFactory.setPowerFactor(powerFactor)
    }

    override fun onExcitationChanged(excitation: TorriLorFactorConstantModeExcitation) {
        fragment.viewModel.firstModeFactory.setExcitation(excitation)
    }

    override fun onPowerFactorInPercentChanged(powerFactorInPercent: String) {
        fragment.viewModel.secondModeFactory.setPowerFactorInPercent(powerFactorInPercent)
    }

    override fun onToggleChanged(isToggleActive: Boolean) {
        fragment.viewModel.firstModeFactory.setToggleActive(isToggleActive)
    }

    // Modes with parameters submit only after validation; the others submit directly.
    fun submitIfValid(currentUiState: ReactivePowerMetaSettingsUiState) {
        // The when is exhaustive over the parameter types, so a new parameter type fails
        // compilation here until it gets a branch.
        when (val mode = currentUiState.contentState.params) {
            is ModeParameters.PowerFactorConstant -> {
                // A failed validation skips submit silently; any error display is left to the
                // factory's own state.
                if (fragment.viewModel.firstModeFactory.validate(mode)) {
                    fragment.viewModel.submittable.submit()
                }
            }
            is ModeParameters.PowerFactorAbsolute -> {
                if (fragment.viewModel.secondModeFactory.validate(mode)) {
                    fragment.viewModel.submittable.submit()
                }
            }
            // These parameter types carry no user input, so there is nothing to validate.
            ModeParameters.PowerFactorEmpty, ModeParameters.PowerFactorInfo -> {
                fragment.viewModel.submittable.submit()
            }
        }
    }
}
