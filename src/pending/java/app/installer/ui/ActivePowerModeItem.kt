/*
 * Renders one selectable row of the active power mode bottom sheet, with its label taken from the
 * mode's ordinal, its selected state from the sheet's chosen mode, and a click handler that
 * applies the mode.
 */
package app.installer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import components.SelectableListItem
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsCallbacks
import layout.TreeViewScope
import androidx.compose.ui.res.stringResource

class ActivePowerModeItem(
    private val state: SheetState.Active,
    private val callbacks: ActivePowerMethodSettingsCallbacks,
) {
    @Composable
    operator fun invoke(
        scope: TreeViewScope,
        index: Int,
        mode: GmsCoreActivePowerMode,
    ) {
        val modifier = Modifier.testTag("active_power_method_settings.bottom_sheet_item_$index")
        val label = stringResource(
            when (mode.ordinal) {
                0 -> 2132017624
                1 -> 2132017626
                2 -> 2132017618
                3 -> 2132017630
                else -> throw NoWhenBranchMatchedException()
            },
        )
        // Expects the sheet state to be Selected, and any other Active state makes this cast throw
        // ClassCastException.
        val selected = mode == (state as SheetState.Active.Selected).mode
        // Keyed on callbacks and mode, so the same selector is kept across recompositions until
        // either of them changes.
        val onClick = remember(callbacks, mode) { ActivePowerModeSelector(callbacks, mode) }
        SelectableListItem(label, onClick, modifier, selected = selected)
    }
}
