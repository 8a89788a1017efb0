/*
 * Builds tree-view content for the backup setting with up to two accordion rows. The first is a
 * backup row whose value is a status text derived from the backup state. The second is a reserve
 * row that shows a battery percentage. Each row is emitted only when its own visible flag is set,
 * and clicks go to the two supplied callbacks.
 */
package app.configuration.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.navigation.args.TalviDorState
import app.navigation.args.BatteryPercentageState
import app.ui.accordion.accordionSubItem
import de.telnevio.apps.android.compose.ui.component.accordion.AccordionItemStyle
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import scope.TreeViewScope

/**
 * Not itself composable: it captures the arguments and returns a lambda that the caller runs
 * inside a TreeViewScope during composition, where remember and stringResource are allowed.
 */
fun BackupSubItemContent(state: ConfigurationSetting.BackupSetting, style: AccordionItemStyle, onBackupClick: () -> Unit, onSecondaryClick: () -> Unit): @Composable TreeViewScope.() -> Unit {
    return {
        val talviDorState = state.backupState.data

        // String resource id of the backup status, recomputed when the backup state changes
        val batteryStatus = remember(talviDorState) {
            when (talviDorState) {
                is TalviDorState.Loaded -> when (talviDorState.talviDorConfiguration.mode) {
                    // Example: a Loaded state whose mode is GridBackup resolves to
                    // battery_screen_backup_battery_backup; an Empty state gets the same text as
                    // AvailableCancelled.
                    TalviDorMode.AvailableCancelled -> R.string.battery_screen_backup_available_cancelled
                    TalviDorMode.GridBackup -> R.string.battery_screen_backup_battery_backup
                    TalviDorMode.OpenBackup -> R.string.battery_screen_backup_available
                }

                is TalviDorState.Empty -> R.string.battery_screen_backup_available_cancelled
            }.let { mutableIntStateOf(it) }
        }
        // The resource id is read from the remembered int state, and the text is resolved on each
        // composition.
        val batteryStatusText = stringResource(batteryStatus.intValue)

        // The status is computed above even when this row is hidden.
        if (state.backupState.visible) {
            accordionSubItem(
                text = stringResource(R.string.battery_screen_backup),
                modifier = Modifier.testTag("backup.backup_sub_item"),
                value = batteryStatusText,
                style = style,
                onClick = onBackupClick
            )
        }

        state.reserveState.data.let {
            // The reserve row needs both a BatteryPercentageState, whose smart cast exposes
            // percentage, and a visible flag; any other data hides it. Example: a percentage of 20
            // is formatted into battery_configuration_soc.
            if (it is BatteryPercentageState && state.reserveState.visible) {
                accordionSubItem(
                    text = stringResource(R.string.battery_configuration_reserve_title),
                    value = stringResource(R.string.battery_configuration_soc, it.percentage),
                    style = style,
                    onClick = onSecondaryClick
                )
            }
        }
    }
}
