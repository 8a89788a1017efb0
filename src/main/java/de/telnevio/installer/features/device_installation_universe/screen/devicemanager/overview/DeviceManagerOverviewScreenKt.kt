/*
 * Builds the device manager overview screen in Jetpack Compose from a DeviceManagerOverviewUiState
 * and two listener objects. DeviceManagerOverviewScreen passes the state's sheetState and the
 * bars, sheet and content slots to AppBottomSheetScaffold, then adds a blocking loading overlay.
 * OverviewStatus turns the content state into a device count caption whose icon and colour follow
 * the quantity level. DeviceManagerBottomSheet picks a sheet for each SheetState.State variant and
 * wires its buttons to sheetClickListener. The other composables here are small pieces for a
 * context menu list, a scan message and a search spinner.
 */
@file:JvmName("DeviceManagerOverviewScreenKt")

package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import components.AppIcon
import app.donut.ThemedText as AppText

import app.devices.EnrichedDigitalTwinDevice
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import indicator.ScanIndicator

import loading.BlockingLoadingIndicator as FullscreenLoadingOverlay

import norvevex.InfoNorveVex
import app.norvevex.NorveVex
import norvevex.norveVexTexts

import scaffold.AppBottomSheetScaffold

import app.ui.theme.AppTheme

import devicemanager.DeviceManagerContentState
import devicemanager.DeviceManagerOverviewUiState

/**
 * Shows a fixed subtitle and description, then one row with an optional icon and the count
 * caption. Both the icon and the caption colour come from quantityDeviceState.
 */
@Composable
fun OverviewStatus(state: DeviceManagerOverviewUiState) {
    AppText(stringResource(R.string.device_manager_overview_subtitle), AppTheme.typography.styleSubtitle)

    AppText(
        modifier = Modifier.padding(top = AppTheme.dimensions.mediumSpacing),
        text = stringResource(R.string.device_manager_overview_description),
        style = AppTheme.typography.styleBodySecondary,
    )

    val contentState = state.contentState
    // Only QuantityDevicesState produces text. The other four states give an empty string, so the
    // caption below is still composed but shows nothing.
    val quantityText = when (contentState) {
        is DeviceManagerContentState.DevicesEmpty,
        is DeviceManagerContentState.AllDevicesRemoved,
        is DeviceManagerContentState.DevicesLoading,
        is DeviceManagerContentState.DeviceSearchFailed -> ""

        is DeviceManagerContentState.QuantityDevicesState -> {
            // For example, 2 direct devices, 1 indirect device and maxAllowedSubDevices of 5 pass
            // 4 and 6 as the format arguments.
            val selectedDevices = contentState.selectedDevices

            // The main device is counted in addition to the connected ones
            val usedQuantity =
                selectedDevices.directConnectedDevices.size +
                    selectedDevices.inDirectConnectedDevices.size + 1

            // One is added to the maximum as well, so both numbers include the main device, just
            // as usedQuantity does.
            stringResource(
                R.string.device_manager_overview_quantity,
                usedQuantity,
                selectedDevices.maxAllowedSubDevices + 1,
            )
        }
    }

    // The colour depends on the declaration order of the quantityDeviceState enum constants.
    // Ordinal 0 is neutral, 1 is warning and 2 is error, and any higher ordinal throws. Reordering
    // or adding constants changes or breaks this mapping and the icon mapping below.
    val tintColor = when (contentState) {
        is DeviceManagerContentState.DevicesEmpty,
        is DeviceManagerContentState.AllDevicesRemoved,
        is DeviceManagerContentState.DevicesLoading,
        is DeviceManagerContentState.DeviceSearchFailed -> AppTheme.colors.styleNeutral

        is DeviceManagerContentState.QuantityDevicesState -> when (contentState.quantityDeviceState.ordinal) {
            0 -> AppTheme.colors.styleNeutral
            1 -> AppTheme.colors.styleWarning
            2 -> AppTheme.colors.styleError
            else -> throw NoWhenBranchMatchedException()
        }
    }

    Row(
        modifier = Modifier.padding(top = AppTheme.dimensions.smallPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the same ordinals as tintColor. Ordinal 0 shows no icon, while 1 and 2 show an icon
        // tinted like the caption, so the icon and the text always share a colour.
        when (contentState) {
            is DeviceManagerContentState.DevicesEmpty,
            is DeviceManagerContentState.AllDevicesRemoved,
            is DeviceManagerContentState.DevicesLoading,
            is DeviceManagerContentState.DeviceSearchFailed -> Unit

            is DeviceManagerContentState.QuantityDevicesState -> when (contentState.quantityDeviceState.ordinal) {
                0 -> Unit
                1 -> AppIcon(
                    modifier = Modifier.padding(end = AppTheme.dimensions.tinySpacing),
                    painter = AppTheme.icons.iconInstallerBlack,
                    colorFilter = ColorFilter.tint(tintColor),
                )
                2 -> AppIcon(
                    modifier = Modifier.padding(end = AppTheme.dimensions.tinySpacing),
                    painter = AppTheme.icons.iconClose,
                    colorFilter = ColorFilter.tint(tintColor),
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }

        AppText(
            text = quantityText,
            style = AppTheme.typography.styleCaptionPrimary,
            color = tintColor,
        )
    }
}

/**
 * Each SheetState.State variant gets its own sheet. For the NorveVex sheets, the first callback is
 * the variant's action (retry or skip) and the second closes the sheet.
 */
@Composable
fun DeviceManagerBottomSheet(sheetState: SheetState.State, sheetClickListener: DeviceManagerOverviewActions) {
    when (sheetState) {
        is SheetState.State.RegisterDevicesFailed -> {
            // Starts from the default texts that norveVexTexts gives for this state and replaces
            // only the title, the message and the secondary button label.
            val texts = norveVexTexts(sheetState).copy(
                titleRes = R.string.device_manager_register_failed_title,
                messageRes = R.string.device_manager_register_failed_message,
                secondaryButtonRes = R.string.universe_installation_continue,
            )
            NorveVex(
                sheetState,
                sheetClickListener::onRegisterDevicesFailedWarningSheetRetryClick,
                sheetClickListener::onHideSheetClick,
                texts = texts,
            )
        }

        is SheetState.State.Warning -> {
            // Same pattern as the register failure sheet, but with the search failure texts and
            // the scan retry action.
            val texts = norveVexTexts(sheetState).copy(
                titleRes = R.string.device_manager_search_failed_title,
                messageRes = R.string.device_manager_search_failed_message,
                secondaryButtonRes = R.string.device_manager_search_failed_close,
            )
            NorveVex(
                sheetState,
                sheetClickListener::onScanFailedWarningSheetRetryClick,
                sheetClickListener::onHideSheetClick,
                texts = texts,
            )
        }

        is SheetState.State.Success -> {
            // Unlike the two failure sheets, this variant relabels the primary button, which
            // triggers skipping registration.
            val texts = norveVexTexts(sheetState).copy(
                titleRes = R.string.device_manager_skip_registration_title,
                messageRes = R.string.device_manager_skip_registration_message,
                primaryButtonRes = R.string.device_manager_skip_registration,
            )
            NorveVex(
                sheetState,
                sheetClickListener::onSkipRegisterSheetSkipClick,
                sheetClickListener::onHideSheetClick,
                texts = texts,
            )
        }

        is SheetState.State.Context -> {
            // Shows the context menu for the state's devices. Choosing the entry calls
            // onContextMenuExcludeDeviceClick with the device.
            DeviceList(
                sheetState.devices,
                sheetClickListener::onContextMenuExcludeDeviceClick,
            )
        }

        is SheetState.State.Retry -> {
            // The same count fills both the title and the message format arguments. This sheet
            // offers only a close action.
            val pairCount = sheetState.count
            InfoNorveVex(
                sheetState,
                stringResource(R.string.device_manager_retry_title, pairCount),
                stringResource(R.string.device_manager_retry_message, pairCount),
                stringResource(R.string.device_manager_retry_button),
                sheetClickListener::onHideSheetClick,
            )
        }

        is SheetState.State.Info -> {
            // No texts argument is passed, so NorveVex uses its own default for this state. The
            // two callbacks belong to the supported features error, not to hide.
            NorveVex(
                sheetState,
                sheetClickListener::onSupportedFeaturesErrorRetryClick,
                sheetClickListener::onSupportedFeaturesErrorCloseClick,
            )
        }
    }
}

/**
 * Builds a lazy list of context menu entries for the given device. The only entry maps the remove
 * string resource to onItemAction.
 */
@Composable
fun DeviceList(
    devices: EnrichedDigitalTwinDevice,
    onItemAction: (EnrichedDigitalTwinDevice) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Context menu entries: string resource of the entry to its action
    val menuItems = remember(onItemAction) {
        // Keyed on onItemAction, so the map is rebuilt when a different callback is passed.
        // Otherwise the entry would keep calling the first callback it received.
        mutableStateOf(mapOf(R.string.device_manager_context_menu_remove to onItemAction))
    }

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimensions.mediumSpacing),
    ) {
        // Reads menuItems.value inside the LazyColumn content, so the list follows the current
        // map.
        contextMenuItems(menuItems.value, devices)
    }
}

/**
 * Stacks a scan indicator above centred text, separated by mediumSpacing. The caller must always
 * supply the modifier because it has no default.
 */
@Composable
fun MessageText(
    text: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.mediumSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Gives the indicator a fixed 40dp box, with 1dp of padding inside it.
        ScanIndicator(modifier = Modifier.size(40.dp).padding(1.dp))

        AppText(
            text = text,
            style = AppTheme.typography.styleBodyTertiary,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Fills all available space and centres a spinner with the searching text beneath it.
 */
@Composable
fun LoadingIndicator() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(AppTheme.dimensions.loadingIndicatorSize),
            color = AppTheme.colors.primary,
        )

        AppText(
            modifier = Modifier.padding(top = AppTheme.dimensions.mediumSpacing),
            text = stringResource(R.string.device_manager_overview_searching),
            style = AppTheme.typography.styleBodyTertiary,
        )
    }
}

/**
 * The bars and main content report to contentClickListener, while the sheet reports to
 * sheetClickListener.
 */
@Composable
fun DeviceManagerOverviewScreen(
    state: DeviceManagerOverviewUiState,
    contentClickListener: OverviewFragmentCallbacks,
    sheetClickListener: DeviceManagerOverviewActions,
) {
    // Dismissing the sheet calls onHideSheetClick, the same handler the sheets' close buttons use.
    // Scrolling is turned off for the scaffold.
    AppBottomSheetScaffold(
        onDismissSheet = sheetClickListener::onHideSheetClick,
        topBar = { DeviceManagerOverviewTopBar(contentClickListener) },
        bottomBar = { DeviceManagerOverviewBottomBar(contentClickListener, state) },
        sheetState = state.sheetState,
        sheetHeader = { DeviceManagerOverviewSheetHeader() },
        sheetContent = { DeviceManagerOverviewSheetContent(sheetClickListener) },
        content = { DeviceManagerOverviewContent(contentClickListener, state) },
        isScrollable = false,
    )

    val contentState = state.contentState
    // Only states that implement FullscreenLoadable can show the overlay, and only while
    // isFullscreenLoading is true. The overlay is composed after the scaffold and does not replace
    // it.
    if (contentState is DeviceManagerContentState.FullscreenLoadable && contentState.isFullscreenLoading) {
        FullscreenLoadingOverlay()
    }
}
