package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apierror.DataState
import app.apierror.Resource
import app.apierror.ResultMapper
import app.devices.EnrichedDigitalTwinDevice
import app.donut.ThemedText as AppText
import app.ui.theme.AppTheme
import de.telnevio.apps.android.core.SubmittableImpl
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import devicemanager.DeviceManagerContentState
import devicemanager.DeviceManagerOverviewUiState
import installer.ui.TopAppBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import submit.SubmittableFactory

/*
 * The device manager overview's parts as DeviceManagerOverviewScreenKt, DeviceManagerOverviewViewModel,
 * ReloadDevices and OverviewFragmentCallbacks call them: the bars, the
 * content by state, the sheet content, the context menu, and the view model's submit and scan helpers.
 */

/** Top bar: the headline, back (leaves the screen) and close (the installation's close sheet). */
@Composable
fun DeviceManagerOverviewTopBar(listener: OverviewFragmentCallbacks) {
    TopAppBar(title = stringResource(R.string.device_manager_overview_title), onBackClick = listener::start, onCloseClick = listener::cancel)
}

/** Bottom bar: continue (register the listed devices, or the password step first) and search again. */
@Composable
fun DeviceManagerOverviewBottomBar(listener: OverviewFragmentCallbacks, state: DeviceManagerOverviewUiState) {
    Column(Modifier.fillMaxWidth()) {
        Button(onClick = listener::retry, modifier = Modifier.fillMaxWidth().testTag("device_manager.continue_button"),
            enabled = state.contentState !is DeviceManagerContentState.DevicesLoading) {
            Text(stringResource(R.string.device_manager_overview_continue))
        }
        TextButton(onClick = listener::finish, modifier = Modifier.fillMaxWidth().testTag("device_manager.reload_button")) {
            Text(stringResource(R.string.device_manager_overview_reload))
        }
    }
}

@Composable
fun DeviceManagerOverviewSheetHeader() {
    Spacer(Modifier.height(AppTheme.dimensions.tinySpacing))
}

/**
 * The sheet the view model shows (read through the listener's fragment): the overview's own sheets,
 * the device manager's registration, search and feature errors, a device's context menu, and Continue's
 * skip sheet (the search failed) and quantity sheet (more devices than the device takes).
 */
@Composable
fun DeviceManagerOverviewSheetContent(listener: DeviceManagerOverviewActions) {
    val sheet = listener.fragment.viewModel.value.uiState.collectAsState().value.sheetState
    val state = when (sheet) {
        is SheetState.State -> sheet
        SheetState.DeviceManager.RegistrationError -> SheetState.State.RegisterDevicesFailed
        SheetState.DeviceManager.ScanError -> SheetState.State.Warning
        SheetState.DeviceManager.SupportedFeaturesError -> SheetState.State.Info
        is SheetState.Device.Details -> SheetState.State.Context(sheet.device)
        SheetState.Action.Close -> SheetState.State.Success
        is SheetState.Action.SetQuantity -> SheetState.State.Retry(sheet.quantity)
        else -> null
    }
    if (state != null) DeviceManagerBottomSheet(state, listener)
}

/** The overview's body: the count of devices, then the devices found, or what the search gives. */
@Composable
fun DeviceManagerOverviewContent(listener: OverviewFragmentCallbacks, state: DeviceManagerOverviewUiState) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.smallPadding)) {
        OverviewStatus(state)
        when (val contentState = state.contentState) {
            is DeviceManagerContentState.DevicesLoading -> LoadingIndicator()
            is DeviceManagerContentState.DevicesEmpty -> MessageText(stringResource(R.string.device_manager_devices_empty), Modifier.fillMaxWidth())
            is DeviceManagerContentState.AllDevicesRemoved -> MessageText(stringResource(R.string.device_manager_all_devices_removed), Modifier.fillMaxWidth())
            is DeviceManagerContentState.DeviceSearchFailed -> MessageText(stringResource(R.string.device_manager_search_failed), Modifier.fillMaxWidth())
            is DeviceManagerContentState.QuantityDevicesState -> with(contentState.selectedDevices) {
                (directConnectedDevices + inDirectConnectedDevices).forEach { device ->
                    Column(Modifier.fillMaxWidth().clickable { listener.select(device) }.padding(vertical = AppTheme.dimensions.tinySpacing)) {
                        AppText(device.displayName, AppTheme.typography.styleSubtitle)
                        AppText(device.digitalTwinDevice.serialNumber, AppTheme.typography.styleBodySecondary)
                    }
                }
            }
        }
    }
}

/** The context menu of a device: one entry per text, its action given the device. */
fun LazyListScope.contextMenuItems(items: Map<Int, (EnrichedDigitalTwinDevice) -> Unit>, device: EnrichedDigitalTwinDevice) {
    items.forEach { (textRes, action) ->
        item {
            AppText(stringResource(textRes), AppTheme.typography.styleSubtitle, Modifier.fillMaxWidth().clickable { action(device) }.padding(vertical = 12.dp))
            HorizontalDivider()
        }
    }
}

// The sheet clicks DeviceManagerOverviewScreenKt names, on the actions the listener offers.
fun DeviceManagerOverviewActions.onHideSheetClick() = cancel()
fun DeviceManagerOverviewActions.onRegisterDevicesFailedWarningSheetRetryClick() = start()
fun DeviceManagerOverviewActions.onScanFailedWarningSheetRetryClick() = reloadDevices()
fun DeviceManagerOverviewActions.onSkipRegisterSheetSkipClick() = skipRegistering()
fun DeviceManagerOverviewActions.onContextMenuExcludeDeviceClick(device: EnrichedDigitalTwinDevice) = select(device)
fun DeviceManagerOverviewActions.onSupportedFeaturesErrorRetryClick() = finish()
fun DeviceManagerOverviewActions.onSupportedFeaturesErrorCloseClick() = retry()

/** Registers the listed devices (the callers' name for the view model's setRegisteredDevices). */
fun DeviceManagerOverviewViewModel.onDevicesRegistered() = setRegisteredDevices()

/** Starts a new search (ReloadDevices). */
internal suspend fun DeviceManagerOverviewViewModel.triggerScan() = TriggerScanAction(this)()

/** A value of the submit's parameters, which may be null (nothing scanned yet). */
class SubmitParams<T>(val value: T)

/**
 * The device manager's submit ([viewModel]'s scope): on each submit, [action] runs with the current
 * [params] as they are; its results as DataState (Idle until the first submit).
 */
@Suppress("UNCHECKED_CAST")
fun <T> SubmittableFactory.create(
    viewModel: ViewModel,
    params: Flow<T>,
    sharingStarted: SharingStarted,
    action: (T) -> Flow<Resource<*>>,
): SubmittableImpl<SubmitParams<T>, Resource<*>, Unit> = SubmittableImpl(
    params.map { SubmitParams(it) },
    viewModel.viewModelScope,
    sharingStarted,
    DataState.Idle(),
    { ResultMapper()(it) as DataState<Unit> },
    { action(it.value) },
)
