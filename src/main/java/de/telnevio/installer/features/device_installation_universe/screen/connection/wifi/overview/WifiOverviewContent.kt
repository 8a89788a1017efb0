/*
 * Draws the Wi-Fi settings overview: a status row, a failed-change dialog and the screen that
 * assembles them. WifiSettingsOverviewScreen reads the content state from
 * WifiSettingsOverviewUiState and works out whether the network list is empty and how it should be
 * arranged. It passes both values, together with the click listeners, into GradientBoxes, which
 * also receives the sheet state. While the list state is Loading, it adds a
 * ClickableProgressIndicator after GradientBoxes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import arrangements.emptyListArrangement
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.norvevex.NorveVex
import overviewcontent.WifiOverviewSheetContent
import ui.progress.ClickableProgressIndicator
import installer.ui.GradientBoxes
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions as LocalAppDimensions
import app.ui.theme.LocalAppTypography
import wifi.WifiListState
import wifi.WifiSettingsOverviewUiState

@Composable
internal fun WifiChangeStatusContent(state: WifiListState) {
    // The same size is used for the spinner and the placeholder Spacer, so the text's weighted
    // width stays the same when scanning starts or stops.
    val iconSize = LocalAppDimensions.current.getLargePadding()
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.wifi_connection_connect_to_passive_connected_inverter),
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.styleLabelPrimary
            )
            // Only ScanningForWifi shows a spinner; Data, Disabled and Loading reserve the same
            // space with an empty Spacer.
            when (state) {
                is WifiListState.Data,
                is WifiListState.Disabled,
                is WifiListState.Loading -> Spacer(modifier = Modifier.size(iconSize))
                is WifiListState.ScanningForWifi -> CircularProgressIndicator(
                    modifier = Modifier.size(iconSize),
                    color = LocalAppColors.current.progressIndicator
                )
            }
        }
        Spacer(modifier = Modifier.height(LocalAppDimensions.current.getLargePadding()))
    }
}

@Composable
internal fun WifiChangeFailedSheet(
    state: SheetState.WifiSettingsOverview,
    onWifiChangeFailedRetryClick: () -> Unit,
    onWifiChangeFailedCancelClick: () -> Unit,
) {
    // Only the WifiChangeFailed sheet state produces a dialog; any other WifiSettingsOverview
    // state draws nothing here.
    when (state) {
        is SheetState.WifiSettingsOverview.WifiChangeFailed -> NorveVex(
            state = state, title = stringResource(R.string.wifi_change_failed_title), message = stringResource(R.string.wifi_change_failed_message),
            primaryText = stringResource(R.string.wifi_change_failed_retry), onPrimaryClick = onWifiChangeFailedRetryClick,
            secondaryText = stringResource(R.string.wifi_change_failed_cancel), onSecondaryClick = onWifiChangeFailedCancelClick
        )
    }
}

@Composable
internal fun WifiSettingsOverviewScreen(
    uiState: WifiSettingsOverviewUiState,
    contentClickListener: WifiOverviewActions,
    sheetClickListener: WifiSettingsOverviewCallbacks,
) {
    val contentState = uiState.contentState
    // True while there are no networks to list
    val isEmptyState = remember(uiState) {
        mutableStateOf(
            contentState is WifiListState.Disabled ||
                contentState is WifiListState.Data && contentState.networks.isEmpty() ||
                contentState is WifiListState.ScanningForWifi && contentState.networks.isEmpty()
        )
    }
    val isEmpty = isEmptyState.value
    // The arrangement is rebuilt only when emptiness flips, switching between emptyListArrangement
    // and Arrangement.Top.
    val listArrangement = remember(isEmpty) { mutableStateOf(if (isEmpty) emptyListArrangement() else Arrangement.Top) }
    // The header, body and sheet header get lambdas built from the listeners, while the sheet
    // content also receives the shared empty-state and arrangement holders.
    GradientBoxes(
        header = WifiOverviewHeader(contentClickListener),
        content = WifiOverviewBody(contentClickListener),
        sheet = uiState.sheetState,
        hiddenSheetClickListener = sheetClickListener::onCancel,
        sheetHeader = WifiChangeSheetContent(sheetClickListener),
        sheetContent = WifiOverviewSheetContent(uiState, contentClickListener, isEmptyState, listArrangement)
    )
    // The progress indicator is emitted after GradientBoxes and only while the list state is
    // Loading.
    if (contentState is WifiListState.Loading) {
        ClickableProgressIndicator()
    }
}
