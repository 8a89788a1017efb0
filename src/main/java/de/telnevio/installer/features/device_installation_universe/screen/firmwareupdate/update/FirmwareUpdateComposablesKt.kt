/*
 * Draws the firmware update screen in Compose from a FirmwareUpdateUiState and forwards every user
 * action to two listener objects. FirmwareUpdateScreen builds a SheetScaffold. Its top and bottom
 * bars call FirmwareUpdateActions, its sheet calls FirmwareUpdateRetryActions, and its main area
 * is a card. The card's body and its button are both chosen from the same contentState.status, so
 * they always change together. A clickable progress indicator covers the scaffold while
 * content.isLoading is true.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import app.donut.SmaButton
import app.donut.ThemedText as SmaText

import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import app.norvevex.NorveVex
import norvevex.norveVexTexts

import firmware.update2.FirmwareUpdateContentUiState
import model.FirmwareUpdateStatus
import firmware.update2.FirmwareUpdateUiState

import ui.progress.ClickableProgressIndicator

import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalIcons
import app.ui.theme.LocalTypography

import widgets.CardButton
import widgets.ContentCard
import widgets.SheetScaffold
import installer.ui.StatusIconText
import installer.ui.StatusIconType
import installer.ui.TopAppBar

// Keeps the trailing slot at the minimum interactive size when no trailing content is given.
@Composable
private fun InteractiveSizeBox() {
    // The existing comment gives the purpose. Filling that slot lets the label and value columns
    // in FirmwareUpdateTextSection keep roughly the width they have when the select-file icon
    // button sits there.
    Spacer(modifier = Modifier.minimumInteractiveComponentSize())
}

@Composable
private fun FirmwareUpdateBottomBar(actions: FirmwareUpdateActions) {
    // The finish button is shown in every status. It is never disabled here and always calls
    // onPrimaryButtonClick, even while an update is running.
    Column {
        SmaButton(
            LocalButtonStyles.current.primary,
            Modifier.fillMaxWidth(),
            stringResource(R.string.firmware_update_finish),
            onClick = actions::onPrimaryButtonClick
        )
    }
}

@Composable
private fun FirmwareUpdateBottomSheet(
    sheetState: SheetState.NorveVexUiState,
    actions: FirmwareUpdateRetryActions
) {
    // Each sheet state gets its own pair of callbacks. LoginError uses retry and close, and
    // Activating uses reconnect and close commissioning.
    when (sheetState) {
        is SheetState.NorveVexUiState.LoginError -> {
            // The texts come straight from the sheet state with no overrides. Contrast this with
            // the Activating branch below.
            val texts = norveVexTexts(sheetState)
            NorveVex(
                sheetState,
                actions::onLoginErrorRetryClick,
                actions::onLoginErrorCloseClick,
                texts = texts
            )
        }

        is SheetState.NorveVexUiState.Activating -> {
            // Only the title, message and button strings differ from the defaults; other texts
            // come from norveVexTexts unchanged.
            val texts = norveVexTexts(sheetState).copy(
                titleRes = R.string.universe_installation_connection_lost_title,
                messageRes = R.string.universe_installation_connection_lost_description,
                buttonRes = R.string.universe_installation_reconnect
            )
            // It is the same NorveVex view with connection-lost wording. The primary action
            // reconnects, and the secondary action ends commissioning instead of just closing a
            // login error.
            NorveVex(
                sheetState,
                actions::onReconnectClick,
                actions::onCloseCommissioningClick,
                texts = texts
            )
        }
    }
}

@Composable
private fun FirmwareUpdateContent(
    contentState: FirmwareUpdateContentUiState,
    actions: FirmwareUpdateActions
) {
    // Body and bottom button receive the same contentState. Any new status therefore needs
    // handling in both FirmwareUpdateBody and FirstInteractionCardButton.
    ContentCard(
        stringResource(R.string.firmware_update_card_title),
        { FirmwareUpdateBody(contentState, actions) },
        bottomContent = { FirstInteractionCardButton(contentState, actions) }
    )
}

@Composable
private fun FirmwareUpdateBody(
    contentState: FirmwareUpdateContentUiState,
    actions: FirmwareUpdateActions
) {
    // Binding status as a val smart-casts it inside each branch, so FileSelected can read
    // status.file and Updating can read status.progress. Failure states all share the error icon
    // and an error-coloured title. Running states share a spinner plus the keep-connected hint.
    when (val status = contentState.status) {
        is FirmwareUpdateStatus.Initial -> {
            // With no file chosen yet, the value column shows a dash placeholder. No trailing
            // content is passed, so the row reserves the icon slot with InteractiveSizeBox.
            FirmwareUpdateTextSection(stringResource(R.string.firmware_update_file_label), "--")
        }

        is FirmwareUpdateStatus.Loading -> {
            // This state has no supporting text. The card button is disabled during it, see
            // FirstInteractionCardButton.
            StatusIconText(
                title = stringResource(R.string.firmware_update_checking_file),
                statusIconType = StatusIconType.Loading
            )
        }

        is FirmwareUpdateStatus.FileInvalid -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_file_invalid),
                statusIconType = StatusIconType.Icon(LocalIcons.current.errorIcon, LocalColors.current.error),
                titleColor = LocalColors.current.error
            )
        }

        is FirmwareUpdateStatus.FileIncompatible -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_file_incompatible),
                statusIconType = StatusIconType.Icon(LocalIcons.current.errorIcon, LocalColors.current.error),
                titleColor = LocalColors.current.error
            )
        }

        is FirmwareUpdateStatus.FileReadFailed -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_file_read_failed),
                statusIconType = StatusIconType.Icon(LocalIcons.current.errorIcon, LocalColors.current.error),
                titleColor = LocalColors.current.error
            )
        }

        is FirmwareUpdateStatus.TransferFailed -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_transfer_failed),
                statusIconType = StatusIconType.Icon(LocalIcons.current.errorIcon, LocalColors.current.error),
                titleColor = LocalColors.current.error
            )
        }

        is FirmwareUpdateStatus.InstallationFailed -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_installation_failed),
                statusIconType = StatusIconType.Icon(LocalIcons.current.errorIcon, LocalColors.current.error),
                titleColor = LocalColors.current.error
            )
        }

        is FirmwareUpdateStatus.FileSelected -> {
            FirmwareUpdateTextSection(
                stringResource(R.string.firmware_update_file_label),
                status.file.name ?: stringResource(R.string.firmware_update_file_unnamed)
            ) {
                // The icon lets the user pick a different file without starting the update. It
                // calls the same callback the card button uses in idle and failed states.
                IconButton(onClick = actions::onSelectUpdateFileClick) {
                    Icon(painter = LocalIcons.current.selectFileIcon, contentDescription = null)
                }
            }
        }

        is FirmwareUpdateStatus.Updating -> {
            // Updating is the only status with a determinate progress value, passed to
            // StatusIconType.Progress. Preparing, Uploading and Installing show an indeterminate
            // spinner instead.
            StatusIconText(
                title = stringResource(R.string.firmware_update_sending),
                statusIconType = StatusIconType.Progress(status.progress),
                supportingText = stringResource(R.string.firmware_update_keep_connected),
                supportingTextColor = LocalColors.current.textSecondary
            )
        }

        is FirmwareUpdateStatus.UpdateFailed -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_failed),
                statusIconType = StatusIconType.Icon(LocalIcons.current.errorIcon, LocalColors.current.error),
                titleColor = LocalColors.current.error
            )
        }

        is FirmwareUpdateStatus.Preparing -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_preparing),
                statusIconType = StatusIconType.Loading,
                supportingText = stringResource(R.string.firmware_update_keep_connected),
                supportingTextColor = LocalColors.current.textSecondary
            )
        }

        is FirmwareUpdateStatus.Uploading -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_uploading),
                statusIconType = StatusIconType.Loading,
                supportingText = stringResource(R.string.firmware_update_keep_connected),
                supportingTextColor = LocalColors.current.textSecondary
            )
        }

        is FirmwareUpdateStatus.Installing -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_installing),
                statusIconType = StatusIconType.Loading,
                supportingText = stringResource(R.string.firmware_update_keep_connected),
                supportingTextColor = LocalColors.current.textSecondary
            )
        }

        is FirmwareUpdateStatus.DeviceUnreachable -> {
            StatusIconText(
                title = stringResource(R.string.firmware_update_device_unreachable),
                statusIconType = StatusIconType.Icon(LocalIcons.current.errorIcon, LocalColors.current.error),
                titleColor = LocalColors.current.error
            )
        }

        is FirmwareUpdateStatus.Done -> {
            // Success uses a background colour rather than a title colour, unlike the failure
            // branches, which only tint the title.
            StatusIconText(
                title = stringResource(R.string.firmware_update_done),
                statusIconType = StatusIconType.Icon(LocalIcons.current.successIcon, LocalColors.current.success),
                backgroundColor = LocalColors.current.successText
            )
        }
    }
}

@Composable
fun FirmwareUpdateDescription() {
    SmaText(
        stringResource(R.string.firmware_update_description),
        LocalTypography.current.body,
        Modifier.fillMaxWidth()
    )
}

@Composable
fun FirmwareUpdateScreen(
    uiState: FirmwareUpdateUiState,
    contentClickListener: FirmwareUpdateActions,
    sheetClickListener: FirmwareUpdateRetryActions
) {
    // Back handling is always enabled. The system back gesture therefore goes to onBackClick, just
    // like the top bar arrow, instead of popping the screen directly.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)
    // Dismissing the sheet by gesture or scrim calls onHideSheetClick, while the buttons inside
    // the sheet call the retry actions.
    SheetScaffold(
        topBar = { FirmwareUpdateTopBar(contentClickListener) },
        bottomBar = { FirmwareUpdateBottomBar(contentClickListener) },
        sheetState = uiState.sheetState,
        onDismissSheet = sheetClickListener::onHideSheetClick,
        sheetContent = { sheet -> FirmwareUpdateBottomSheet(sheet, sheetClickListener) },
        content = { FirmwareUpdateContent(uiState.content, contentClickListener) }
    )
    // The indicator is emitted after the scaffold so it draws on top of it. It depends only on
    // isLoading, not on status.
    if (uiState.content.isLoading) {
        ClickableProgressIndicator()
    }
}

@Composable
private fun FirmwareUpdateTopBar(actions: FirmwareUpdateActions) {
    // Back and close are separate callbacks, so the listener decides whether close leaves more
    // than this screen.
    TopAppBar(
        title = stringResource(R.string.firmware_update_title),
        onBackClick = actions::onBackClick,
        onCloseClick = actions::onCloseClick
    )
}

@Composable
private fun FirmwareUpdateTextSection(
    contentStatusLabel: String,
    supportingText: String,
    supportingTextContent: (@Composable () -> Unit)? = null
) {
    // The text block takes all width left after the spacer and trailing slot, so the trailing icon
    // always stays at the right edge.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
            // Label and value each get weight 1f and split the text block evenly. Text longer than
            // two lines is cut with an ellipsis, so a long file name never pushes the trailing
            // icon away.
            SmaText(
                contentStatusLabel,
                LocalTypography.current.bodySmall,
                Modifier.weight(1f),
                maxLines = 2,
                color = LocalColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.width(LocalDimensions.current.spacingMedium))
            SmaText(
                supportingText,
                LocalTypography.current.bodySmall,
                Modifier.weight(1f),
                maxLines = 2,
                color = LocalColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.width(LocalDimensions.current.spacingMedium))
        // A null slot still reserves interactive-size space, so rows with and without an icon line
        // up.
        if (supportingTextContent == null) {
            InteractiveSizeBox()
        } else {
            supportingTextContent()
        }
    }
}

@Composable
private fun FirstInteractionCardButton(
    contentState: FirmwareUpdateContentUiState,
    actions: FirmwareUpdateActions
) {
    val status = contentState.status
    // These defaults describe an enabled start button. Branches only override what differs.
    var disabled = false
    var textRes = R.string.firmware_update_start
    // Declared without a value, so each branch must assign both painter and onClick. This compiles
    // only because the when covers every status, so adding a status forces a new branch here.
    val painter: Painter
    val onClick: () -> Unit
    // While a file is selected or an update runs the button starts the update, otherwise it selects a file.
    when (status) {
        is FirmwareUpdateStatus.FileSelected -> {
            painter = LocalIcons.current.startUpdateIcon
            onClick = actions::onStartUpdateClick
        }

        is FirmwareUpdateStatus.Uploading,
        is FirmwareUpdateStatus.Preparing,
        is FirmwareUpdateStatus.Installing,
        is FirmwareUpdateStatus.Updating -> {
            // Running states keep the start look but disable the button. The update cannot be
            // started a second time while one is in progress.
            painter = LocalIcons.current.startUpdateIcon
            onClick = actions::onStartUpdateClick
            disabled = true
        }

        is FirmwareUpdateStatus.FileInvalid,
        is FirmwareUpdateStatus.FileIncompatible,
        is FirmwareUpdateStatus.FileReadFailed,
        is FirmwareUpdateStatus.TransferFailed,
        is FirmwareUpdateStatus.InstallationFailed,
        is FirmwareUpdateStatus.Initial,
        is FirmwareUpdateStatus.UpdateFailed,
        is FirmwareUpdateStatus.DeviceUnreachable,
        is FirmwareUpdateStatus.Done -> {
            // Failures, Initial and Done all offer file selection. After a finished or failed
            // update, the next step is picking a file again.
            textRes = R.string.firmware_update_select_file
            painter = LocalIcons.current.selectFileIcon
            onClick = actions::onSelectUpdateFileClick
        }

        is FirmwareUpdateStatus.Loading -> {
            // While a file is being checked, the button shows select file but is disabled until
            // the result arrives.
            textRes = R.string.firmware_update_select_file
            painter = LocalIcons.current.selectFileIcon
            onClick = actions::onSelectUpdateFileClick
            disabled = true
        }
    }
    // The enabled flag is the inverse of disabled. For example, Loading gives disabled = true, so
    // enabled is false.
    CardButton(stringResource(textRes), painter, !disabled, onClick)
}
