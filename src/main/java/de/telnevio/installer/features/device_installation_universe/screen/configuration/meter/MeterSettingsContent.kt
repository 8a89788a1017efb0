package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerLoopType
import de.telnevio.installer.R
import app.ui.radiolist.RadioListItemWithSubtitle

/*
 * The meter settings' bodies (MeterSettingsScreen's): the device's meters to
 * choose from, the note without meters and the failed read.
 */

/**
 * The device's meters, one radio row each (its name, else a placeholder, and its serial number; the
 * chosen meter's row is selected, matched by id); a row's tap chooses its meter. The help and the
 * active power loop type are not shown.
 */
@Composable
internal fun MainContent(
    state: MeterState.Data,
    onMeterSelectClick: (EnergyMeter) -> Unit,
    onHelpClicked: () -> Unit,
    onActiveLoopTypeChange: (GmsCoreActivePowerLoopType) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().testTag("meter_settings.energy_meter_list")) {
        state.meters.forEachIndexed { index, meter ->
            RadioListItemWithSubtitle(
                selected = state.selectedMeter?.id == meter.id,
                modifier = Modifier.fillMaxWidth().testTag("meter_settings.energy_meter_list_element_$index"),
                title = meter.name?.takeUnless { it.isBlank() } ?: stringResource(R.string.meter_settings_missing_meter_name),
                subtitle = meter.serialNumber?.let { stringResource(R.string.meter_settings_sn, it) },
                onClick = { onMeterSelectClick(meter) },
            )
            HorizontalDivider()
        }
    }
}

/** The note without meters: [title], [body], the action that reads again ([footerText]). */
@Composable
internal fun ErrorContent(title: String, body: String, onConfigClick: () -> Unit, footerText: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(title, modifier = Modifier.padding(top = 16.dp))
        Text(body, modifier = Modifier.padding(top = 8.dp))
        TextButton(onClick = onConfigClick) { Text(footerText) }
    }
}

/** A failed read: the note and reading again. */
@Composable
internal fun UnexpectedError(onReload: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().testTag("meter_settings.unexpected_error")) {
        Text(stringResource(R.string.meter_settings_read_failed), modifier = Modifier.padding(top = 16.dp))
        TextButton(onClick = onReload) { Text(stringResource(R.string.meter_sheet_retry)) }
    }
}
