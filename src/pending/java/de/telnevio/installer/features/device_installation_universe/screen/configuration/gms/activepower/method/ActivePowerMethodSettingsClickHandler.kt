package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ConstantSettingActions
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Routes each screen action straight to the fragment's view model, so it must only be used while
 * the fragment has one.
 */
internal class ActivePowerMethodSettingsClickHandler(val fragment: ActivePowerMethodSettingsFragment) : ConstantSettingActions {
  override fun onContinueClick() {
    fragment.viewModel.onContinue()
  }

  /**
   * Dismissal only records the Dismissed sheet state; the view model reacts to that state change.
   */
  override fun onSheetDismissed() {
    fragment.viewModel.sheetState.setState(SheetState.BottomSheetState.Dismissed)
  }

  override fun onPercentValueChanged(percentValue: String) {
    fragment.viewModel.updatePercentValue(percentValue)
  }

  override fun onKiloWattValueChanged(kiloWattValue: String) {
    fragment.viewModel.updateActivePowerValue(kiloWattValue)
  }
}
