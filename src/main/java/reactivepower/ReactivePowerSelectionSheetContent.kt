package reactivepower

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.radiolist.RadioListItem
import common.SelectionSheet
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.installer.R
import labels.ActivePowerMethodContent

/**
 * The reactive power mode sheet (the core settings' sheet, by the rule of
 * ReactivePowerSelectionSheetContentItemsIndexedDefault3): one row per mode, tagged by its position, its name as title,
 * selected when it is the shown mode; a tap picks it.
 */
@Composable
fun <M : EnrichedReactivePowerMode> ReactivePowerSelectionSheetContent(
    currentMode: M?,
    modes: List<M>,
    onModeSelected: (M) -> Unit,
) {
    SelectionSheet(
        items = modes,
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.power_factor_mode),
        itemKey = { index, _ -> index },
        itemContent = { mode ->
            val index = modes.indexOf(mode)
            RadioListItem(
                selected = mode.mode == currentMode?.mode,
                modifier = Modifier.testTag("reactive_power_settings.select_reactive_power_mode_element_${index}_item"),
                title = ActivePowerMethodContent.label(mode),
                onClick = { onModeSelected(mode) },
            )
        },
    )
}
