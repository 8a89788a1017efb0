package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.radiolist.RadioListItem
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * One method in the method selection (the active power method screen's selection sheet), the shown
 * one selected; a tap picks it.
 */
@Composable
internal fun ActivePowerMethodSelectionItem(
    mode: GmsCoreActivePowerMode,
    sheet: SheetState.ActivePowerMethod.SelectActivePowerMethod,
    sheetClickListener: ActivePowerMethodSettingsCallbacks,
) {
    RadioListItem(
        selected = mode == sheet.selectedMode,
        modifier = Modifier.testTag("active_power_method_settings.method_item_${mode.name}"),
        title = stringResource(mode.titleRes),
        onClick = { sheetClickListener.onMethodClick(mode) },
    )
}

/** The method's title, in the selection and on the configuration overview's row. */
internal val GmsCoreActivePowerMode.titleRes: Int
    get() = when (this) {
        GmsCoreActivePowerMode.Off -> R.string.active_power_method_settings_no_limitation_method
        GmsCoreActivePowerMode.ConstantPercentMode -> R.string.active_power_method_settings_percent_method
        GmsCoreActivePowerMode.ConstantWattMode -> R.string.active_power_method_settings_constant_in_watt_method
        GmsCoreActivePowerMode.ZeroExport -> R.string.active_power_method_settings_zero_export_method
    }
