/*
 * Builds the battery settings screen from a single BatteryScreenState; onBack and onClose only
 * reach the top bar. BatteryConfigurationScreen draws the fixed texts and the owning device's
 * block, then chooses the lower part by the state's type. BatteryDetails turns the battery and its
 * live measurement into five labelled rows through Detail. Any missing value becomes "-" there, so
 * the rows still appear when nothing was read.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.battery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.formatDecimal
import app.ui.theme.AppTheme
import battery.UiBattery
import battery.UiBatteryLiveMeasurement
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.apps.android.digitaltwin.entity.battery.BatteryConnectionState
import de.telnevio.installer.R
import installer.ui.LoadingContent
import installer.ui.TopAppBar
import notification.showNotification

/**
 * The battery settings screen: the device the battery belongs to, then by state a loading indicator, the
 * battery's details (capacity, connection state and the live voltage, state of charge and health),
 * or, when the device lists no battery or its read failed, an information note.
 */
@Composable
fun BatteryConfigurationScreen(
    state: BatteryScreenState,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(title = stringResource(R.string.battery_configuration_title), onBackClick = onBack, onCloseClick = onClose)
        // Only this inner column scrolls, so the top bar stays in place while the content moves
        // under it.
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPadding).fillMaxSize().verticalScroll(rememberScrollState()),
        ) {
            Text(stringResource(R.string.battery_configuration_headline), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = AppTheme.dimensions.mediumSpacing))
            Text(stringResource(R.string.battery_configuration_description), modifier = Modifier.padding(top = AppTheme.dimensions.mediumSpacing))
            Column(modifier = Modifier.padding(vertical = AppTheme.dimensions.mediumSpacing).testTag("battery_settings.device")) {
                // A null device name shows an empty bold line instead of dropping it.
                Text(state.deviceName.orEmpty(), fontWeight = FontWeight.Bold)
                // The serial caption is left out entirely when the state has no serial number.
                state.serialNumber?.let { Text(stringResource(R.string.battery_configuration_device_caption, it)) }
                if (state.isSystemManager) Text(stringResource(R.string.battery_configuration_system_manager))
            }
            // The device block above is drawn for every state; only this part changes. Error and
            // Empty share the same information note.
            when (state) {
                is BatteryScreenState.Loading -> LoadingContent()
                is BatteryScreenState.Data -> BatteryDetails(state.battery, state.batteryLiveMeasurement)
                is BatteryScreenState.Error, is BatteryScreenState.Empty -> showNotification(
                    type = SmaNotificationType.Info,
                    text = stringResource(R.string.battery_configuration_information_notification),
                )
            }
        }
    }
}

@Composable
private fun BatteryDetails(battery: UiBattery?, live: UiBatteryLiveMeasurement?) {
    Column(modifier = Modifier.fillMaxWidth().testTag("battery_settings.details")) {
        // Without a battery, its name and serial lines are skipped, but the detail rows below are
        // still drawn, filled with "-".
        battery?.let {
            Text(it.displayName, fontWeight = FontWeight.Bold)
            // A battery without a serial number still gets the caption, with "-" in place of the
            // number.
            Text(stringResource(R.string.battery_configuration_device_caption, it.serialNumber ?: "-"))
        }
        Text(stringResource(R.string.battery_configuration_details_title), fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = AppTheme.dimensions.mediumSpacing))
        // A missing value shows "-"; the capacity in Wh, percentages with up to two decimals.
        Detail("capacity", R.string.battery_configuration_detail_capacity, battery?.capacity?.let { "$it Wh" } ?: "-")
        Detail(
            "connectionState", R.string.battery_configuration_detail_connection_state,
            when (battery?.connectionState) {
                BatteryConnectionState.Connected -> stringResource(R.string.battery_configuration_connected)
                BatteryConnectionState.Disconnected -> stringResource(R.string.battery_configuration_disconnected)
                BatteryConnectionState.Unknown, null -> "-"
            },
        )
        // The voltage is formatted to one decimal with " V" appended.
        Detail("voltage", R.string.battery_configuration_detail_voltage, live?.voltage?.let { formatDecimal(it, 1) + " V" } ?: "-")
        // The state of charge is formatted to two decimals and placed into the percent string
        // resource.
        Detail("stateOfCharge", R.string.battery_configuration_detail_state_of_charge,
            live?.stateOfCharge?.let { stringResource(R.string.battery_configuration_percent_value, formatDecimal(it, 2)) } ?: "-")
        Detail("stateOfHealth", R.string.battery_configuration_detail_state_of_health,
            live?.stateOfHealth?.let { stringResource(R.string.battery_configuration_percent_value, formatDecimal(it, 2)) } ?: "-")
    }
}

@Composable
private fun Detail(key: String, label: Int, value: String) {
    // The row's tag is built from its key, e.g. "voltage" gives "battery_settings.detail.voltage",
    // so each row can be found by that tag.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimensions.smallPadding).testTag("battery_settings.detail.$key")) {
        // With weight 1f the label takes the remaining width, which pushes the value to the row's
        // end.
        Text(stringResource(label), modifier = Modifier.weight(1f))
        Text(value)
    }
    // A divider follows every row, including the last one.
    HorizontalDivider()
}
