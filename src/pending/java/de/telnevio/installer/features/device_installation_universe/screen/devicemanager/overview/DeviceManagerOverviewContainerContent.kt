/*
 * Builds the scrolling device manager overview from uiState in three stacked parts: a fill
 * section, a tree view under the header, and an animated extra-content area. The tree gets rows
 * only when the content state is DeviceListContentState. The loading, empty, all-removed and
 * search-failed states give an empty list, so only the header shows. For those states the message
 * comes from DeviceListExtraContent below the tree. Clicks on rows and header go back through the
 * OverviewFragmentCallbacks passed in.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.OverviewFragmentCallbacks
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import container.ScreenContainerScope
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.SmaTreeView
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItem
import overviewcontent.DeviceListExtraContent
import overviewcontent.OverviewHeader
import app.devicemanager.overview.TreeViewContent
import devicemanager.DeviceManagerContentState
import devicemanager.DeviceManagerOverviewUiState
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalAppColors as LocalLightColors

@Composable
fun ScreenContainerScope.DeviceManagerOverviewContainerContent(
    uiState: DeviceManagerOverviewUiState,
    actions: OverviewFragmentCallbacks,
) {
    // The background is set before the padding, so the padded margins are filled with the theme
    // background colour too.
    Column(
        modifier = f_2.a(Modifier.fillMaxSize().verticalScroll(rememberScrollState()))
            .background(LocalLightColors.current.background)
            .padding(
                start = LocalDimensions.current.horizontalPadding,
                top = LocalDimensions.current.topPadding,
                end = LocalDimensions.current.horizontalPadding,
                bottom = LocalDimensions.current.bottomPadding,
            )
    ) {
        DeviceManagerOverviewScreenContainerFill(uiState)

        // Inside the when, uiState is shadowed by the content state, so the smart casts apply to
        // that value. contentPadding indents rows by the horizontal padding plus a touch target
        // width plus the icon spacing. For example, 16dp + 48dp + 8dp gives a 72dp start inset.
        SmaTreeView(
            Modifier.padding(top = LocalDimensions.current.itemSpacing),
            { OverviewHeader(actions, uiState) },
            when (val uiState = uiState.contentState) {
                is DeviceManagerContentState.DevicesLoading,
                is DeviceManagerContentState.DevicesEmpty,
                is DeviceManagerContentState.AllDevicesRemoved,
                is DeviceManagerContentState.DeviceSearchFailed,
                -> emptyList()

                is DeviceManagerContentState.DeviceListContentState -> {
                    // Taking the bound reference once outside map means every row gets the same
                    // function instance.
                    val onDeviceClick = actions::onDeviceClick
                    uiState.deviceList.devices.map { selectedDevice ->
                        val digitalTwinDevice = selectedDevice.digitalTwinDevice
                        // Each row is keyed by the device id, not by its position, so a row keeps
                        // its identity when devices are added or removed.
                        TreeViewItem.TreeViewItemState(
                            key = digitalTwinDevice.id,
                            content = { TreeViewContent(selectedDevice, digitalTwinDevice, onDeviceClick) }
                        )
                    }
                }
            },
            contentPadding = PaddingValues(
                start = LocalDimensions.current.horizontalPadding +
                    dimensionResource(id = R.dimen.min_touch_target) +
                    LocalDimensions.current.iconSpacing,
                top = LocalDimensions.current.topPadding,
                bottom = LocalDimensions.current.bottomPadding,
            ),
        )

        Box(modifier = Modifier.fillMaxHeight()) {
            // targetState is the whole content state, so any change that makes it unequal to the
            // previous state fades the old content out and the new content in. This includes a
            // change between two list states, not only a switch to a different state type.
            AnimatedContent(
                targetState = uiState.contentState,
                modifier = Modifier.align(Alignment.Center),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "DeviceList-Extra-Content",
            ) { contentState ->
                DeviceListExtraContent(contentState)
            }
        }
    }
}
