/*
 * Renders a list of configuration settings as accordion entries, implementing a composable
 * function with a TreeViewScope receiver so that an instance can be passed where such accordion
 * content is expected. For each setting, invoke picks an item composable by the setting's subtype
 * and gives it a modifier built by the caller and a selection flag. It wires every callback to the
 * one shared ConfigurationActionHandler: click, done and save callbacks are remembered action
 * objects holding the handler and the setting, and edit callbacks are references bound to handler
 * methods. Entries are emitted in list order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.components

import accordion.TreeViewScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.configuration.callbacks.GarvaVoClickAction
import configurationitems.ActivePowerMethodClickAction
import app.configuration.callbacks.AfciSaveAction
import app.configuration.callbacks.BackupConfigurationAction
import app.configuration.callbacks.BackupPictureAction
import configurationitems.BackupSettingItem
import app.configuration.callbacks.BackupSettingsClickAction
import app.configuration.callbacks.BatteryConfigurationAction
import configurationitems.BatterySettingItem
import app.configuration.callbacks.ConfirmLocationAction
import app.configuration.callbacks.ConfirmSystemNameAction
import app.configuration.callbacks.WelbeDexAction
import configurationitems.EnergyManagementSettingItem
import app.configuration.callbacks.EnergyMeterClickAction
import app.configuration.callbacks.PrisaTixRuleClickAction
import configurationitems.GridConnectionRuleSettingItem
import configurationitems.GridManagementServicesSettingItem
import configurationitems.MeterSettingItem
import app.configuration.callbacks.NorroRenSaveAction
import app.configuration.callbacks.ReactivePowerClickAction
import configurationitems.SafetyFunctionSettingItem
import app.configuration.callbacks.SafetyFunctionsClickAction
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationActionHandler
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting

/**
 * Accordion content that renders one item per configuration setting; the setting whose title
 * matches [selectedKey] is shown as selected.
 */
class UniverseConfigurationAccordionContent(
    val items: List<ConfigurationSetting>,
    val selectedKey: String,
    val modifierFactory: (ConfigurationSetting) -> Modifier,
    val editActions: ConfigurationActionHandler
) : @Composable TreeViewScope.() -> Unit {

    /**
     * Emits one item composable per setting in list order; an empty list emits nothing at all.
     */
    @Composable
    override fun invoke(scope: TreeViewScope) {
        // Selection compares titles, not object identity, so every setting whose title equals
        // selectedKey is marked selected, and none is if no title matches.
        items.forEach { setting ->
            val isSelected = setting.title == selectedKey
            // Six subtypes are handled here; a setting of any other type renders nothing, because
            // this when is a statement with no else branch.
            when(setting){
                is ConfigurationSetting.PrisaTixRuleSetting -> {
                    // The factory is called again each time this item composes, so the caller
                    // decides the modifier for each setting, for example its layout or click
                    // behaviour.
                    val modifier = modifierFactory(setting)
                    // remember keyed on editActions and setting keeps the same
                    // PrisaTixRuleClickAction across recompositions and builds a new one only when
                    // either key changes; the four edit callbacks go straight to the handler's
                    // methods.
                    GridConnectionRuleSettingItem(
                        setting = setting,
                        isSelected = isSelected,
                        modifier = modifier,
                        onClick = remember(editActions, setting){ PrisaTixRuleClickAction(editActions, setting) },
                        onEditPrisaTixRule = editActions::onEditPrisaTixRule,
                        onEditGridSettingCode = editActions::onEditGridSettingCode,
                        onEditGridSettingType = editActions::onEditGridSettingType,
                        onEditGridSettingPhase = editActions::onEditGridSettingPhase
                    )
                }

                is ConfigurationSetting.MeterSetting -> {
                    val modifier = modifierFactory(setting)
                    // A meter item gets one remembered click action and a single edit callback
                    // bound to the handler.
                    MeterSettingItem(
                        setting = setting,
                        isSelected = isSelected,
                        modifier = modifier,
                        onClick = remember(editActions, setting){ EnergyMeterClickAction(editActions, setting) },
                        onEditMeter = editActions::onEditMeter,
                    )
                }

                is ConfigurationSetting.RalsaZaServicesSetting -> {
                    val modifier = modifierFactory(setting)
                    // Each of the three click actions has its own remember slot with the same two
                    // keys, so all three are rebuilt together when the handler or the setting
                    // changes; the two edit callbacks are plain handler references.
                    GridManagementServicesSettingItem(
                        setting = setting,
                        isSelected = isSelected,
                        modifier = modifier,
                        onClickReactivePower = remember(editActions, setting){ ReactivePowerClickAction(editActions, setting) },
                        onClickGarvaVo = remember(editActions, setting){ GarvaVoClickAction(editActions, setting) },
                        onEditActivePowerMethod = editActions::onEditActivePowerMethod,
                        onClickActivePowerMethod = remember(editActions, setting){ ActivePowerMethodClickAction(editActions, setting) },
                        onEditEvreTro = editActions::onEditEvreTro,
                    )
                }

                is ConfigurationSetting.SafetyFunctionsSetting -> {
                    val modifier = modifierFactory(setting)
                    // The safety function item has two completion callbacks: onClickDone runs a
                    // NorroRenSaveAction and onClickSave runs an AfciSaveAction, both built from
                    // the same handler and setting.
                    SafetyFunctionSettingItem(
                        setting = setting,
                        isSelected = isSelected,
                        modifier = modifier,
                        onClick = remember(editActions, setting){ SafetyFunctionsClickAction(editActions, setting) },
                        onClickDone = remember(editActions, setting){ NorroRenSaveAction(editActions, setting) },
                        onClickSave = remember(editActions, setting){ AfciSaveAction(editActions, setting) }
                    )
                }

                is ConfigurationSetting.BatterySetting -> {
                    val modifier = modifierFactory(setting)
                    // The battery item's done callback is a ConfirmSystemNameAction bound to this
                    // battery setting, remembered under the same keys as its click action.
                    BatterySettingItem(
                        setting = setting,
                        isSelected = isSelected,
                        modifier = modifier,
                        onClick = remember(editActions, setting){ BatteryConfigurationAction(editActions, setting) },
                        onClickDone = remember(editActions, setting){ ConfirmSystemNameAction(editActions, setting) }
                    )
                }

                is ConfigurationSetting.WelbeDexSetting -> {
                    val modifier = modifierFactory(setting)
                    // The energy management item's done callback is a ConfirmLocationAction bound
                    // to this setting, remembered like its click action.
                    EnergyManagementSettingItem(
                        setting = setting,
                        isSelected = isSelected,
                        modifier = modifier,
                        onClick = remember(editActions, setting){ WelbeDexAction(editActions, setting) },
                        onClickDone = remember(editActions, setting){ ConfirmLocationAction(editActions, setting) }
                    )
                }

                is ConfigurationSetting.BackupSetting -> {
                    val modifier = modifierFactory(setting)
                    // The backup item gets three remembered actions and no edit callbacks, so all
                    // of its interaction goes through action objects built from the handler and
                    // this setting.
                    BackupSettingItem(
                        setting = setting,
                        isSelected = isSelected,
                        modifier = modifier,
                        onClickBackupConfiguration = remember(editActions, setting){BackupConfigurationAction(editActions, setting)},
                        onClickBackupSettings = remember(editActions, setting){BackupSettingsClickAction(editActions, setting)},
                        onClickBackupPicture = remember(editActions, setting){BackupPictureAction(editActions, setting)},
                    )
                }
            }
        }
    }
}
