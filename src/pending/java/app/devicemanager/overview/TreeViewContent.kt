/*
 * Builds one expanded tree view entry for the overview, using the formatted device name as title,
 * the serial number line as subtitle and a battery painter. Its children are one composable per
 * selected device when the state is DevicesShown, and there are none for every other state. A
 * single click handler routes each child's tap to the callbacks.
 */
package app.devicemanager.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.graphics2.TextUtils
import app.ui.installer.BatteryPainter
import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItem

class TreeViewContent(
    private val viewModel: de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.OverviewFragmentCallbacks,
    private val node: devicemanager.DeviceManagerOverviewUiState,
) : Function3<treeview.TreeViewScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: treeview.TreeViewScope,
        composer: Composer,
        changed: Int,
    ) {
        // These reads go through the base DeviceManagerContentState type, before the when below
        // narrows it.
        val name = TextUtils.formatDeviceName(node.contentState.deviceName)
        val contentState = node.contentState
        val serialNumber = contentState.serialNumber
        // A null serial number becomes an empty string, so the subtitle still shows its label with
        // a blank value.
        val serialText = stringResource(R.string.device_bottom_sheet_serial_number, serialNumber ?: "")
        // The state is created expanded on every call, so the children are shown without the user
        // having to open the entry.
        val expandedState = de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState.TreeViewItemExpanded(
            contentDescription = stringResource(2132018270),
        )
        val painter = BatteryPainter.painterFor(contentState.deviceImage)
        val contentEntries: List<ComposableLambda> = when (contentState) {
            is devicemanager.DeviceManagerContentState.DevicesLoading,
            is devicemanager.DeviceManagerContentState.DevicesEmpty,
            is devicemanager.DeviceManagerContentState.AllDevicesRemoved,
            is devicemanager.DeviceManagerContentState.DeviceSearchFailed,
            -> emptyList()
            is devicemanager.DeviceManagerContentState.DevicesShown -> {
                val devices = contentState.selectedDevices2.devices
                // remember keyed on viewModel keeps one handler across recompositions and replaces
                // it only when a different viewModel is passed in.
                val clickHandler = remember(viewModel) { TreeItemClickHandler(viewModel) }
                // Each device maps to its own composable lambda under the same key, in list order;
                // three selected devices give three children.
                devices.map { digitalTwinDevice ->
                    composableLambdaInstance(-1637883557, true, DeviceTreeItemContent(digitalTwinDevice, clickHandler))
                }
            }
        }
        TreeViewItem(
            title = name,
            subtitle = serialText,
            state = expandedState,
            icon = null,
            painter = painter,
            modifier = null,
            children = contentEntries,
            light = null,
            composer = composer,
            changed = 0,
            default = 168,
        )
    }
}
