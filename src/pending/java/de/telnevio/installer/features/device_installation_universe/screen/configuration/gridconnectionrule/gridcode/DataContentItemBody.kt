/*
 * Draws the list row at index i. It splits that row's pair into the component id and the device
 * entry, then renders a GridSettingCodeDeviceItem whose click handler is a
 * GridSettingCodeListOpener built from the shared callbacks and that id.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import events.DeviceEntry
import lazylist.DataHost
import app.device2.GarvaVoRequestType.ComponentId
import app.ui.theme.AppTheme

class DataContentItemBody(
    private val items: List<Pair<ComponentId, DeviceEntry>>,
    private val callbacks: GridSettingCodeSheetClickListener,
) {
    @Composable
    operator fun invoke(scope: DataHost, i: Int) {
        // items[i] throws IndexOutOfBoundsException when i falls outside 0 until items.size.
        val shouldPerformUpdate = items[i]
        val beforeChildren = shouldPerformUpdate.first
        val minimumStorageStrategy = shouldPerformUpdate.second

        val layoutModifier: Modifier = Modifier

        val colorsKt = AppTheme.dimensionsLocal.current


        GridSettingCodeDeviceItem(
            entry = minimumStorageStrategy,
            onClick = remember(callbacks, beforeChildren) {
                GridSettingCodeListOpener(callbacks, beforeChildren)
            },
            // Apply padding and a test tag for UI testing
            modifier = layoutModifier
                .padding(top = colorsKt.itemSpacing)
                .testTag("grid_setting_code_settings.device_config_item_$i"),
        )
    }
}
