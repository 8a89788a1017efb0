/*
 * Builds the Compose UI for setting a sub-device password. The screen hands one actions object to
 * the top bar, the main content and the bottom chip, and gives the sheet callbacks to the bottom
 * sheet. The sheet shows something only for its error state, with retry and dismiss. A progress
 * indicator is added after the scaffold while the content state reports loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import installer.ui.TopAppBar
import components.bottomSheet
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import donut.Chip
import app.donut.ThemedText as SmaText
import handlers.ButtonClickAction
import norvevex.NorveVexFromState
import ui.progress.ClickableProgressIndicator
import app.ui.theme.AppTheme
import subdevice.password.SubDevicePasswordUiState

@Composable
fun SubDevicePasswordButton(
    actions: SubDevicePasswordActions,
    focusManager: FocusManager,
    uiState: SubDevicePasswordUiState
) {
    Column {
        // The click handler is rebuilt only when the focus manager, actions or UI state change, so
        // the chip gets the same onClick instance across other recompositions.
        val action = remember(focusManager, actions, uiState) {
            ButtonClickAction(focusManager, actions, uiState)
        }
        Chip(
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.elevationLocal.current.defaultStyle(),
            text = stringResource(R.string.ui_foundation_0033),
            onClick = action
        )
    }
}

@Composable
fun SubDevicePasswordBottomSheet(
    sheetState: SheetState.Visible,
    sheetCallbacks: SubDevicePasswordSheetCallbacks
) {
    // Only the Error variant of a visible sheet produces content; any other visible state composes
    // nothing inside the sheet.
    when (sheetState) {
        is SheetState.Visible.Error -> {
            // Keying both method references on the callbacks object keeps NorveVexFromState from
            // receiving new function instances on every recomposition.
            val retryClick = remember(sheetCallbacks) {
                sheetCallbacks::onSetPasswordFailedErrorSheetRetryClick
            }
            val hideClick = remember(sheetCallbacks) {
                sheetCallbacks::onHideSheetClick
            }
            NorveVexFromState(
                state = sheetState,
                onRetryClick = retryClick,
                onCancelClick = hideClick
            )
        }
        else -> Unit
    }
}

@Composable
fun SubDevicePasswordHeader() {
    SmaText(text = stringResource(R.string.cmp_ui_iddi_0001_subdevicepassword_main_lbl_txtHead), style = AppTheme.shapesLocal.current.styleTitlePrimary())
    SmaText(
        text = stringResource(R.string.cmp_ui_iddi_0001_subdevicepassword_main_lbl_txtPrepare),
        modifier = Modifier.padding(top = AppTheme.dimensionsLocal.current.cornerRadius),
        style = AppTheme.shapesLocal.current.styleBodyPrimary()
    )
}

@Composable
fun SubDevicePasswordScreen(
    uiState: SubDevicePasswordUiState,
    contentClickListener: SubDevicePasswordActions,
    sheetClickListener: SubDevicePasswordSheetCallbacks
) {
    // Read once here and passed to both the content and the bottom button, so both work with the
    // same focus manager.
    val focusManager = LocalFocusManager.current

    // With enabled fixed to true, every system back press goes to onBackClick instead of the
    // default back handling.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)

    // The sheet's hidden callback and the error sheet's cancel button both call onHideSheetClick,
    // so either way of closing the sheet reaches the same handler.
    bottomSheet(
        contentTopBar = {
            SubDevicePasswordTopBar(contentClickListener)
        },
        contentMain = {
            SubDevicePasswordContent(
                focusManager = focusManager,
                actions = contentClickListener,
                uiState = uiState
            )
        },
        sheetState = uiState.sheetState,
        onSheetHiddenAction = sheetClickListener::onHideSheetClick,
        sheetContent = { openSheetState ->
            SubDevicePasswordBottomSheet(openSheetState, sheetClickListener)
        },
        bottomBar = {
            SubDevicePasswordButton(
                actions = contentClickListener,
                focusManager = focusManager,
                uiState = uiState
            )
        }
    )

    // The indicator is composed only while isLoading is true and leaves the composition as soon as
    // it turns false.
    if (uiState.contentState.isLoading) {
        ClickableProgressIndicator()
    }
}

@Composable
fun SubDevicePasswordTopBar(actions: SubDevicePasswordActions) {
    // The top bar's back arrow calls the same onBackClick as the system back handler, while close
    // goes to its own onCloseClick.
    TopAppBar(
        title = stringResource(R.string.cmp_ui_iddi_0001_subdevicepassword_main_lbl_txtBreadcrumb),
        onBackClick = actions::onBackClick,
        onCloseClick = actions::onCloseClick
    )
}
