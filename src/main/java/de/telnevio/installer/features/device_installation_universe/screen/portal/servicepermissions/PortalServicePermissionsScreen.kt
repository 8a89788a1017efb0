/*
 * Draws the portal service permissions step in Compose. While the content loads it shows a
 * spinner. Otherwise it shows a scrolling list of switches for the permissions the device
 * supports, with a continue button below, and a failure bottom sheet whenever the sheet state is
 * not hidden. The switches write straight into the view model's portalConfigState, and continue
 * submits through portalConfigSubmittable. The back gesture and the app bar go to actions, while
 * the sheet's retry and close go to viewModelActions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.portal2.PortalServicePermissionsConfiguration
import app.portal2.PortalServicePermissionsItemState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import installer.ui.TopAppBar
import kotlinx.coroutines.flow.update
import portalui.PortalServicePermissionsContent
import portalui.PortalServicePermissionsUiState

/**
 * The portal service permissions screen (the fragment's): the permissions the device supports,
 * each a switch, and "Continue",
 * which writes them; a failed write shows the sheet (try again, close).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun Screen(
    uiState: PortalServicePermissionsUiState,
    actions: PortalServicePermissionsActions,
    viewModelActions: PortalServicePermissionsViewModelActions,
) {
    // The view model is looked up through the fragment held by actions. The switches and the
    // continue button below act on it directly, while the sheet's buttons go through
    // viewModelActions instead.
    val viewModel = PortalServicePermissionsFragment.getViewModel(actions.fragment)
    // The system back gesture runs the same handler as the app bar's back arrow.
    BackHandler(onBack = actions::onBackClick)
    Column(Modifier.fillMaxSize()) {
        TopAppBar(stringResource(R.string.portal_service_permissions_title), actions::onBackClick, actions::onCloseClick)
        when (val content = uiState.content) {
            // Loading fills the height left below the app bar (weight 1) with a centred spinner
            // and draws no continue button.
            PortalServicePermissionsContent.Loading -> Box(Modifier.weight(1f).fillMaxWidth(), Alignment.Center) { CircularProgressIndicator() }
            is PortalServicePermissionsContent.Valid, is PortalServicePermissionsContent.Invalid -> {
                // Valid and Invalid both carry a configuration and a submitting flag. The else
                // branch is never reached, because the outer branch admits only these two types,
                // but the when needs it to be exhaustive as an expression.
                val (configuration, submitting) = when (content) {
                    is PortalServicePermissionsContent.Valid -> content.configuration to content.isSubmitting
                    is PortalServicePermissionsContent.Invalid -> content.configuration to content.isSubmitting
                    else -> error("loading")
                }
                // The list takes the remaining weight and scrolls inside it, so the continue
                // button below stays at the bottom, however many rows there are.
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(stringResource(R.string.portal_service_permissions_description))
                    // Each switch replaces its item with the new on/off value and keeps the item's
                    // existing isSupported flag, so toggling a switch never changes which rows are
                    // shown.
                    PermissionRow("portal_sync", R.string.portal_service_permissions_portal_sync, configuration.portalSync) { on ->
                        viewModel.portalConfigState.update { it.copy(portalSync = PortalServicePermissionsItemState(on, it.portalSync.isSupported)) }
                    }
                    PermissionRow("device_updates", R.string.portal_service_permissions_device_updates, configuration.automaticUpdateDevices) { on ->
                        viewModel.portalConfigState.update { it.copy(automaticUpdateDevices = PortalServicePermissionsItemState(on, it.automaticUpdateDevices.isSupported)) }
                    }
                    PermissionRow("local_update", R.string.portal_service_permissions_local_update, configuration.automaticUpdateLocal) { on ->
                        viewModel.portalConfigState.update { it.copy(automaticUpdateLocal = PortalServicePermissionsItemState(on, it.automaticUpdateLocal.isSupported)) }
                    }
                }
                // Continue is enabled only for Valid content with no submit running. Invalid
                // content still shows the switches with the button disabled, and a second tap
                // during a submit is blocked.
                Button(
                    onClick = viewModel.portalConfigSubmittable::submit,
                    enabled = content is PortalServicePermissionsContent.Valid && !submitting,
                    modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("portal_service_permissions.continue_button"),
                ) { Text(stringResource(R.string.portal_service_permissions_continue)) }
            }
        }
    }
    // Every state other than Hidden shows this same failure sheet, whatever that state is.
    if (uiState.sheetState !is SheetState.Hidden) {
        // Swiping the sheet away and tapping close both call onDismissSheet.
        ModalBottomSheet(onDismissRequest = viewModelActions::onDismissSheet) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.portal_service_permissions_failed_title))
                Text(stringResource(R.string.portal_service_permissions_failed_description))
                Button(viewModelActions::onRetry, Modifier.fillMaxWidth()) { Text(stringResource(R.string.portal_service_permissions_retry)) }
                OutlinedButton(viewModelActions::onDismissSheet, Modifier.fillMaxWidth()) { Text(stringResource(R.string.portal_service_permissions_close)) }
            }
        }
    }
}

/** One permission the device supports: its text and switch (none for a permission it does not support). */
@Composable
private fun PermissionRow(tag: String, text: Int, item: PortalServicePermissionsItemState, onChange: (Boolean) -> Unit) {
    // An unsupported item returns before drawing anything, so it takes no space in the list and
    // has no switch to toggle.
    if (!item.isSupported) return
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(text), Modifier.weight(1f))
        // The test tag is the fixed prefix plus the row's tag; for example, "portal_sync" gives
        // portal_service_permissions.portal_sync.
        Switch(item.isEnabled, onChange, Modifier.testTag("portal_service_permissions.$tag"))
    }
}
