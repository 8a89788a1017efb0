/*
 * Maps a bottom sheet state to its subtitle: Firmware.Subtitle states get a firmware update string
 * resource, and any other state gets null.
 */
package app.commissioning

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

val sheetSubtitle: @Composable (SheetState.SheetStateBase) -> String? = { state ->
    when (state) {
        is SheetState.Firmware.Subtitle -> stringResource(R.string.installer_connection_assistance_firmware_update_couldNot)
        else -> null
    }
}
