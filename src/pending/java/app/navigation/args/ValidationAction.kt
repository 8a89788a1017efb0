/*
 * Validates the configuration screen when invoked, in two stages. With settings data loaded, it
 * first checks the PrisaTix rule item, stores the result in the view model and, if an item exists
 * and is not valid, opens that rule's sheet and selects it. Otherwise it derives a result from the
 * meter item, hands it to the energy meter factory, and either moves on to the configuration guide
 * screen or opens the energy meter sheet. Error and loading states change nothing.
 */
package app.navigation.args

import app.navigation2.UniverseNavigationRoute
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationUiContentState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.UniverseConfigurationValidationState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.gridconnectionrule.PrisaTixRuleSettingsItemValidator
import de.telnevio.installer.features.device_installation_universe.screen.configuration.validation.gridconnectionrule.PrisaTixRuleValidationState
import installation.state.SelectionKey
import kotlinx.coroutines.flow.update

class ValidationAction(private val configurationComponent: UniverseConfigurationUiState, private val viewModelHolder: UniverseConfigurationCallbacks) : () -> Unit {
    override fun invoke() {
        // Read on each invocation, so the current view model is used.
        val viewModel = viewModelHolder.fragment.viewModel.value
        val contentState: UniverseConfigurationUiContentState = configurationComponent.contentState
        when(val settingsState = contentState.settingsState) {
            is UniverseConfigurationUiContentState.SettingsState.Error, is UniverseConfigurationUiContentState.SettingsState.Loading -> {}
            is UniverseConfigurationUiContentState.SettingsState.Data -> {
                // Only the first PrisaTix rule item counts; when none exists, null is still passed
                // to the validator.
                val prisaTixRuleItem = settingsState.items.filterIsInstance<ConfigurationSetting.PrisaTixRuleSetting>().firstOrNull()
                val prisaTixRuleValidationState = PrisaTixRuleSettingsItemValidator.validate(prisaTixRuleItem)
                // Stored before any branching, whether the rule is valid or not.
                viewModel.prisaTixRuleSettingsItemFactory.createSettingsItems.update { prisaTixRuleValidationState }
                // A missing rule item never stops the flow: even if the validator reports a
                // problem for null, the meter check runs instead.
                if(prisaTixRuleItem != null && prisaTixRuleValidationState != PrisaTixRuleValidationState.Valid) {
                    viewModel.sheetStateHolder.setSheetState(SheetState.Visible.PrisaTixRule(prisaTixRuleItem))
                    val selectionKey = viewModel.selectionKeyState
                    // Retries the compare-and-set until the key is written with no concurrent
                    // change between read and write.
                    while(true) {
                        val value = selectionKey.value
                        val newValue = SelectionKey("prisaTixRule")
                        if(selectionKey.compareAndSet(value, newValue)) {
                            break
                        }
                    }
                } else {
                    // Reached only when the rule item is absent or valid; only the first meter
                    // item counts.
                    val meterItem = settingsState.items.filterIsInstance<ConfigurationSetting.MeterSetting>().firstOrNull()
                    // A missing meter item or a hidden meter setting is ignored rather than
                    // failed.
                    val validationResult = if (meterItem != null) {
                        val meterSelection = meterItem.meterState
                        if (meterSelection.visible) {
                            when(meterSelection.type) {
                                // Here the selection decides: only a failed meter load is ignored,
                                // and every other selection is an error, e.g. a chosen serial
                                // number still fails; the cast throws ClassCastException if the
                                // data is not a MeterSelection.
                                MeterSettingsItemType.Loading, MeterSettingsItemType.Config -> {
                                    when(meterSelection.data as MeterSelection) {
                                        is MeterSelection.Data, is MeterSelection.NoMeterFound, is MeterSelection.SelectionRequired, is MeterSelection.UserSelectedNoMeter -> {
                                            UniverseConfigurationValidationState.Error
                                        }
                                        is MeterSelection.MeterLoadingFailed -> { UniverseConfigurationValidationState.ValidationIgnored }
                                    }
                                }
                                // Success states pass, Error fails and Optional is skipped.
                                MeterSettingsItemType.Success, MeterSettingsItemType.SuccessWithChange -> UniverseConfigurationValidationState.Valid
                                MeterSettingsItemType.Error -> UniverseConfigurationValidationState.Error
                                MeterSettingsItemType.Optional -> UniverseConfigurationValidationState.ValidationIgnored
                            }
                        } else {
                            UniverseConfigurationValidationState.ValidationIgnored
                        }
                    } else {
                        UniverseConfigurationValidationState.ValidationIgnored
                    }
                    // The factory gets the result before navigation or the sheet is shown.
                    viewModel.energyMeterSettingsItemFactory.updateSettingsItems(validationResult)
                    when(validationResult) {
                        // Both Valid and ValidationIgnored move on; only Error reaches the sheet
                        // branch.
                        UniverseConfigurationValidationState.Valid, UniverseConfigurationValidationState.ValidationIgnored -> viewModel.navigator.navigate(UniverseNavigationRoute.DeviceSettingsUniverseDestination.ConfigurationGuideSettingsScreen)
                        else -> {
                            viewModel.sheetStateHolder.setSheetState(SheetState.Visible.EnergyMeter)
                            val selectionKey = viewModel.selectionKeyState
                            while(true) {
                                val oldValue = selectionKey.value
                                // Without a meter item the old key is written back, leaving the
                                // selection as it was.
                                val newValue = if(meterItem != null) {
                                    SelectionKey("energyMeter")
                                } else {
                                    oldValue
                                }
                                if(selectionKey.compareAndSet(oldValue, newValue)) {
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
