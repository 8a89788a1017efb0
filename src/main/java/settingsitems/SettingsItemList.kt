/*
 * Renders the system overview as a column of configuration items, each a title followed by rows
 * for its sub-settings and a divider. Each item reports its vertical position under its title so
 * the caller can scroll to it, and the item whose title matches the given title is drawn bold.
 * Sub-item rows come from SubItem, which skips rows whose state is not visible, and their value
 * text is derived from each setting's loaded data, falling back to "-" or empty text while data is
 * missing. Taps go to the ConfigurationActionHandler, either through its numbered action methods
 * or through action wrapper classes that take the handler and the setting.
 */
package settingsitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.item
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.titleResId
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.titleRes
import app.configuration.callbacks.AfciSaveAction
import app.configuration.callbacks.GarvaVoClickAction
import app.configuration.callbacks.ReactivePowerClickAction
import app.configuration.callbacks.BackupPictureAction
import app.configuration.callbacks.BackupSettingsClickAction
import app.navigation.args.BatteryPercentageState
import app.navigation.args.TalviDorState
import app.configuration.callbacks.ConfirmLocationAction
import app.configuration.callbacks.ConfirmSystemNameAction
import app.navigation.args.BatteryDeviceState
import app.configuration.callbacks.NorroRenSaveAction
import app.navigation.args.EnergyMeterAvailability
import app.navigation.args.MeterSelection
import app.navigation.args.SettingsSubItemState
import de.telnevio.installer.R
import labels.ActivePowerMethodContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSelection
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import de.telnevio.installer.features.device_installation_universe.screen.configuration.LoadState
import prisatix.PrisaTixRuleValue

/**
 * The system overview's items (the overview's data content). Each item shows its title, marked
 * when it is the selected one ([title]), and its shown sub-items with their values; tapping the
 * title selects the item (again: clears it), tapping a sub-item opens its settings screen through
 * the item's click action.
 * [onItemOffset] gets each item's vertical offset by its key.
 */
@Composable
fun SettingsItemList(
    items: List<ConfigurationSetting>,
    title: String?,
    listener: ConfigurationActionHandler,
    modifier: Modifier?,
    onItemOffset: (String, Float) -> Unit,
) {
    // A null modifier falls back to full width; a supplied modifier replaces that default rather
    // than being combined with it.
    Column(modifier = modifier ?: Modifier.fillMaxWidth()) {
        // Every item is composed at once in list order. The offset callback fires on each layout
        // pass, keyed by setting.title, with y measured inside the outer column, so two settings
        // sharing a title report under the same key.
        items.forEach { setting ->
            Column(
                modifier = Modifier.fillMaxWidth()
                    .onGloballyPositioned { onItemOffset(setting.title, it.positionInParent().y) }
                    .testTag("universe_configuration.item.${setting.title}"),
            ) {
                // The heading comes from itemTitle by setting type, while the bold check and the
                // tap use setting.title; a tap passes that title to updateSearchText.
                Text(
                    text = stringResource(itemTitle(setting)),
                    fontWeight = if (setting.title == title) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.fillMaxWidth().clickable { listener.updateSearchText(setting.title) }.padding(16.dp),
                )
                // Each branch picks the sub-item rows for one setting type.
                when (setting) {
                    is ConfigurationSetting.SafetyFunctionsSetting -> {
                        // afciOn stays null until afciState holds LoadState.Data, and the row then
                        // shows empty text rather than On or Off.
                        val afciOn = (setting.afciState.data as? LoadState.Data)?.data?.isEnabled
                        SubItem(setting.afciState, R.string.universe_config_afci, afciOn?.let { stringResource(if (it) R.string.universe_config_on else R.string.universe_config_off) }) { AfciSaveAction(listener, setting).invoke() }
                        // The rapid shutdown row shows the operation mode's title, which is empty
                        // while not loaded; its save action wrapper gets the whole setting.
                        SubItem(setting.norroRenState, R.string.universe_config_rapid_shutdown, (setting.norroRenState.data as? LoadState.Data)?.data?.operationMode?.let { stringResource(it.titleResId()) }) { NorroRenSaveAction(listener, setting).invoke() }
                    }
                    is ConfigurationSetting.MeterSetting -> {
                        // The meter row shows the serial number when a meter is selected, the none
                        // text when no meter was found, and the choose prompt in every other case,
                        // including while loading.
                        val meter = when (val selection = setting.meterState.data) {
                            is MeterSelection.Data -> stringResource(R.string.meter_settings_sn, selection.serialNumber)
                            MeterSelection.NoMeterFound -> stringResource(R.string.universe_config_meter_none)
                            else -> stringResource(R.string.universe_config_meter_choose)
                        }
                        // Tapping the meter row goes to the handler's sixth action.
                        SubItem(setting.meterState, R.string.universe_config_item_energy_meter, meter) { listener.onSixthActionTapped() }
                    }
                    is ConfigurationSetting.PrisaTixRuleSetting -> {
                        // The rows of PrisaTixRuleContent: the rule, the grid code, type and phase.
                        val rule = when (val value = (setting.prisaTixRuleState.data as? LoadState.Data)?.data) {
                            is PrisaTixRuleValue.Value -> value.name ?: value.tagName
                            // A rule value shows its name, or its tag name when the name is null;
                            // any state other than loaded data leaves the text empty.
                            PrisaTixRuleValue.None -> stringResource(R.string.prisatix_rule_none)
                            else -> null
                        }
                        // The four grid rows call the handler's third, second, fourth and fifth
                        // actions in that order, and each row has its own test tag.
                        SubItem(setting.prisaTixRuleState, R.string.grid_connection_rule_title, rule, "grid_connection_rule.grid_connection_rule_subitem") { listener.onThirdActionTapped() }
                        // selectionText shows the one shared name, falling back to the id's value
                        // when the name is null, or the various text, or "-".
                        SubItem(setting.gridSettingCodeState, R.string.grid_setting_code_title, selectionText(setting.gridSettingCodeState.data) { it.name ?: it.gridSettingCodeId.value },
                            "grid_connection_rule.grid_setting_code_subitem") { listener.onSecondActionTapped() }
                        SubItem(setting.gridSettingTypeState, R.string.grid_setting_type_title, selectionText(setting.gridSettingTypeState.data) { it.name ?: it.gridSettingTypeId.value },
                            "grid_connection_rule.grid_setting_type_subitem") { listener.onFourthActionTapped() }
                        SubItem(setting.gridSettingPhaseState, R.string.grid_setting_phase_title, selectionText(setting.gridSettingPhaseState.data) { it.name ?: it.gridSettingPhaseId.value },
                            "grid_connection_rule.grid_setting_phase_subitem") { listener.onFifthActionTapped() }
                    }
                    is ConfigurationSetting.RalsaZaServices -> {
                        // The external API access row shows On or Off from the loaded boolean, and
                        // empty text otherwise.
                        val cloud = (setting.evreTroState.data as? LoadState.Data)?.data
                        SubItem(setting.evreTroState, R.string.external_api_access_title, cloud?.let { stringResource(if (it) R.string.universe_config_on else R.string.universe_config_off) },
                            "grid_management.external_api_access_subitem") { listener.onFirstActionTapped() }
                        // The active power method row shows the method's title resource once
                        // loaded, and empty text before that.
                        SubItem(setting.activePowerMethodState, R.string.universe_config_active_power_method, (setting.activePowerMethodState.data as? LoadState.Data)?.data?.let { stringResource(it.titleRes) },
                            "grid_management.active_power_method_subitem") { listener.onSeventhActionTapped() }
                        // the fallback (GarvaVo): the device's fallback mode, its name or "unnamed", "None" when no mode is set
                        val garvaVo = (setting.garvaVoState.data as? LoadState.Data)?.data
                        // When the state holds no LoadState.Data, garvaVo is null and the row text
                        // is empty, not the disabled text.
                        SubItem(setting.garvaVoState, R.string.universe_config_garva_vo,
                            garvaVo?.let { it.currentEnrichedMode?.let { mode -> mode.name ?: stringResource(R.string.active_power_setting_fallback_mode_unnamed) } ?: stringResource(R.string.active_power_setting_method_button_disabled) },
                            "grid_management.garva_vo_subitem") { GarvaVoClickAction(listener, setting).invoke() }
                        // the reactive power: the device's current mode, its name or the mode itself, "None" when no mode is set
                        val reactivePower = (setting.reactivePowerState.data as? LoadState.Data)?.data
                        // The value text comes from ActivePowerMethodContent.label applied to the
                        // current mode, and stays empty while the state is not loaded data.
                        SubItem(setting.reactivePowerState, R.string.universe_config_reactive_power,
                            reactivePower?.let { ActivePowerMethodContent.label(it.currentEnrichedMode) },
                            "grid_management.reactive_power_subitem") { ReactivePowerClickAction(listener, setting).invoke() }
                    }
                    is ConfigurationSetting.BatterySetting -> {
                        // The battery row shows the device name, or "-" until the state is
                        // BatteryDeviceState.Data.
                        val battery = setting.batteryState.data as? BatteryDeviceState.Data
                        SubItem(setting.batteryState, R.string.universe_config_battery, battery?.deviceName ?: "-") { ConfirmSystemNameAction(listener, setting).invoke() }
                    }
                    is ConfigurationSetting.WelbeDexSetting -> {
                        // Unlike the other rows, this one shows Off rather than empty text while
                        // data is missing or the flag is null, because comparing null with true
                        // gives false.
                        val on = (setting.welbeDexState.data as? EnergyMeterAvailability.Data)?.welbeDexConfiguration?.isWelbeDexEnabled == true
                        SubItem(setting.welbeDexState, R.string.universe_config_energy_management, stringResource(if (on) R.string.universe_config_on else R.string.universe_config_off)) {
                            ConfirmLocationAction(listener, setting).invoke()
                        }
                    }
                    is ConfigurationSetting.BackupSetting -> {
                        // the backup type opens the backup settings, the reserve the backup battery reserve
                        val backupType = (setting.backupState.data as? TalviDorState.Data)?.talviDorConfiguration?.currentTalviDorType
                        // The backup row shows the backup type's item title, or "-" until the
                        // configuration and its type are loaded.
                        SubItem(setting.backupState, R.string.battery_screen_backup, backupType?.let { stringResource(it.item.title) } ?: "-") { BackupSettingsClickAction(listener, setting).invoke() }
                        val reserve = setting.reserveState.data as? BatteryPercentageState
                        // The reserve row shows the percentage through the SoC format string when
                        // the state is a BatteryPercentageState, and empty text otherwise.
                        SubItem(setting.reserveState, R.string.battery_configuration_reserve_title, reserve?.let { stringResource(R.string.battery_configuration_soc, it.percentage) }) { BackupPictureAction(listener, setting).invoke() }
                    }
                    else -> Unit
                }
                // A divider closes every item, including the last one.
                HorizontalDivider()
            }
        }
    }
}

/**
 * Maps each setting type to its heading string; this when has no else branch, so every subtype
 * must have a case here.
 */
private fun itemTitle(setting: ConfigurationSetting): Int = when (setting) {
    is ConfigurationSetting.PrisaTixRuleSetting -> R.string.universe_config_item_grid_connection_rule
    is ConfigurationSetting.MeterSetting -> R.string.universe_config_item_energy_meter
    is ConfigurationSetting.RalsaZaServices -> R.string.universe_config_item_grid_management
    is ConfigurationSetting.SafetyFunctionsSetting -> R.string.universe_config_item_safety_functions
    is ConfigurationSetting.BatterySetting -> R.string.universe_config_item_battery
    is ConfigurationSetting.WelbeDexSetting -> R.string.universe_config_item_energy_management
    is ConfigurationSetting.BackupSetting -> R.string.universe_config_item_backup
}

/** A grid setting's value: the one all devices have, "various", or none. */
@Composable
private fun <T> selectionText(selection: ConfigurationSelection<T>, name: (T) -> String): String = when (selection) {
    is ConfigurationSelection.SingleSelection -> name(selection.value)
    ConfigurationSelection.Various -> stringResource(R.string.universe_config_various)
    // NoData shows a literal "-" rather than a string resource.
    ConfigurationSelection.NoData -> "-"
}

/**
 * Draws one label and value row; the tag defaults to a shared sub-item tag, so only rows given
 * their own tag can be told apart in tests.
 */
@Composable
private fun SubItem(state: SettingsSubItemState<*>, label: Int, text: String?, tag: String = "universe_configuration.sub_item", onClick: () -> Unit) {
    // An invisible state draws nothing, not even an empty row, so the item shows fewer rows.
    if (!state.isVisible) return
    // The whole row is the tap target, and the click is applied before the padding, so the padded
    // area responds to taps too.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 32.dp, vertical = 12.dp)
        .testTag(tag)) {
        // Label and value each take weight 1f and split the width equally; the value is
        // right-aligned, and null text shows as empty.
        Text(stringResource(label), modifier = Modifier.weight(1f))
        Text(text.orEmpty(), modifier = Modifier.weight(1f), textAlign = TextAlign.End)
    }
}
