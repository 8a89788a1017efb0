/*
 * Builds the Compose UI for creating a local admin: a screen that wraps its content in a bottom
 * sheet with a top bar and a continue button, plus a failure sheet for when admin creation fails.
 * The screen hands the content callbacks to the top bar, bottom bar and body, and the sheet
 * callbacks to the sheet content and to sheet dismissal. One focus manager is shared between the
 * continue button and the body. A progress indicator is added after the sheet while the content
 * state reports loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import bottomsheet.bottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import xk.CreateLocalAdminUiState
import de.telnevio.installer.R
import app.norvevex.NorveVex
import norvevex.resolveStateTexts
import ui.progress.ClickableProgressIndicator

@Composable
fun CreateAdminFailureSheet(
    sheetState: SheetState.Failure,
    onCreateAdminRetryClick: () -> Unit,
    onCreateAdminCancelClick: () -> Unit,
) {
    // Starts from the texts resolved for the shown failure state and replaces only the title and
    // description with the local-admin failure strings, so any other resolved values are kept.
    val createAdminFailureState = when (sheetState) {
        is SheetState.Failure.Shown -> sheetState.resolveStateTexts().copy(
            titleResId = R.string.local_admin_failure_title,
            descriptionResId = R.string.local_admin_failure_description,
        )
    }

    NorveVex(
        state = sheetState,
        onRetry = onCreateAdminRetryClick,
        onCancel = onCreateAdminCancelClick,
        modifier = Modifier.testTag("create_local_admin.create_admin_failure"),
        stateTexts = createAdminFailureState,
    )
}

@Composable
fun CreateLocalAdminScreen(
    state: CreateLocalAdminUiState,
    contentClickListener: CreateLocalAdminCallbacks,
    sheetClickListener: CreateLocalAdminSheetCallbacks,
) {
    val focusManager = LocalFocusManager.current
    // Remembered per listener, so each recomposition passes the same dismiss reference to the
    // sheet; a new function reference is made only when the sheet listener instance changes.
    val hideSheetAction = remember(sheetClickListener) {
        sheetClickListener::onHideSheetClick
    }

    bottomSheet(
        topBarContent = {
            CreateLocalAdminTopBarContent(contentClickListener)
        },
        bottomBarContent = {
            ContinueButtonContent(
                focusManager = focusManager,
                clickListener = contentClickListener,
                state = state,
            )
        },
        sheetState = state.sheetState,

        onSheetDismissed = hideSheetAction,
        sheetContent = {
            SheetStateContent(
                clickListener = sheetClickListener,
            )
        },
    ) {
        CreateLocalAdminContent(
            focusManager = focusManager,
            contentClickListener = contentClickListener,
            state = state,
        )
    }

    // Show a progress indicator while loading
    if (state.contentState.isLoading) {
        ClickableProgressIndicator()
    }
}
