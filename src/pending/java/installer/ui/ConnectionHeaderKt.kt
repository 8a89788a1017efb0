/*
 * Renders a device header for one connection status. The status is mapped to a description string
 * and to a SmaHeaderDeviceState, and both are passed to SmaHeader along with the localized title,
 * a battery subtitle and a painter chosen by the image identifier. Both mappings are remembered
 * keyed on connectionStatus, so they are recomputed only when the status changes.
 */
package installer.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import header.SmaHeader
import app.ui.installer.BatteryPainter
import app.ui.text.localizedTitle
import app.ui.theme.AppTheme
import de.telnevio.apps.android.compose.ui.component.header.SmaHeaderDesign
import de.telnevio.apps.android.compose.ui.component.header.SmaHeaderDeviceState
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus

@Composable
fun ConnectionHeader(
    title: String,
    subtitle: String?,
    identifier: ImageIdentifier,
    connectionStatus: UiDeviceConnectionStatus,
    modifier: Modifier = Modifier
) {
    // The when covers all five statuses with no else branch. Used as an expression, it must stay
    // exhaustive, so a new status breaks compilation here until it gets a string.
    val statusText by remember(connectionStatus) {
        mutableIntStateOf(
            when (connectionStatus) {
                UiDeviceConnectionStatus.SearchingDevice -> R.string.connection_status_searching
                UiDeviceConnectionStatus.Connected -> R.string.connection_status_connected
                UiDeviceConnectionStatus.DeviceNotFound -> R.string.connection_status_not_found
                UiDeviceConnectionStatus.DeviceMultipleFound -> R.string.connection_status_multiple_found
                UiDeviceConnectionStatus.Copying -> R.string.connection_status_copying
            }
        )
    }

    // SearchingDevice shows as Connecting. DeviceNotFound and DeviceMultipleFound both collapse to
    // Error, so only statusText tells those two apart.
    val headerState = remember(connectionStatus) {
        mutableStateOf(
            when (connectionStatus) {
                UiDeviceConnectionStatus.SearchingDevice -> SmaHeaderDeviceState.Connecting
                UiDeviceConnectionStatus.Connected -> SmaHeaderDeviceState.Connected
                UiDeviceConnectionStatus.Copying -> SmaHeaderDeviceState.Copying
                UiDeviceConnectionStatus.DeviceNotFound,
                UiDeviceConnectionStatus.DeviceMultipleFound -> SmaHeaderDeviceState.Error
            }
        )
    }

    // A null subtitle falls back to the literal "--". A non-null subtitle is inserted as the
    // format argument of battery_component_variant.
    SmaHeader(
        design = SmaHeaderDesign.Device,
        modifier = modifier
            .padding(vertical = AppTheme.dimensionsLocal.current.mediumPadding)
            .fillMaxWidth(),
        devicestate = headerState.value,
        title = localizedTitle(title),
        subtitle = subtitle?.let { stringResource(R.string.battery_component_variant, it) }
            ?: "--",
        devicestatusdescription = stringResource(statusText),
        imagePainter = BatteryPainter.painter(identifier)
    )
}
