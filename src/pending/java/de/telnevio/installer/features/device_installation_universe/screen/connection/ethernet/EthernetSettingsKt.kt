package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import ethernet.settings.ui.EthernetSettingsUiState
import gradientbox.GradientBox
import norvevex.MessageBottomSheetContent
import ui.progress.ClickableProgressIndicator

/**
 * Maps the corresponding UI states to the bottom sheets.
 *
 * @param sheetState Represents the specific bottom sheet state we would like to show to the user.
 * @param sheetClickListener User interaction inside the bottom sheet.
 */
@Composable
fun EthernetSettingsBottomSheet(
    sheetState: SheetState.EthernetSheetState,
    sheetClickListener: EthernetSettingsFragmentCallbacks
) {
    // Only the Error variant of EthernetSheetState is handled here. Retry and cancel are routed to
    // the fragment callbacks.
    when (sheetState) {
        is SheetState.EthernetSheetState.Error -> {
            MessageBottomSheetContent(
                sheetState,
                onPrimaryButtonClick = sheetClickListener::onSubmitClick,
                onSecondaryButtonClick = sheetClickListener::onDismissSheetClick
            )
        }
    }
}

/**
 * Main composable which contains the logic related to the user inputs, navigation and state holder logic.
 *
 * @param state The screen state.
 * @param contentClickListener User interactions outside the bottom sheet.
 * @param sheetClickListener User interaction inside a bottom sheet.
 */
@Suppress("LongMethod")
@Composable
fun EthernetSettingsScreen(
    state: EthernetSettingsUiState,
    contentClickListener: EthernetSettingsActions,
    sheetClickListener: EthernetSettingsFragmentCallbacks
) {
    // The focus manager is read once here and shared by the content and the sheet content, so both
    // act on the same focus owner.
    val focusManager = LocalFocusManager.current
    // Tapping the top app bar hides the sheet instead of navigating. Back navigation goes only
    // through the header icon.
    GradientBox(
        gradientBoxState = state.gradientBoxState,
        onTopAppBarClick = sheetClickListener::onDismissSheetClick,
        headerIcon = {
            IconButton(
                contentDescription = stringResource(R.string.screen_bottom_nav_bar_back_button_content_description),
                resId = R.drawable.ic_arrow_back_24,
                onClick = contentClickListener::onBackClick
            )
        },
        content = {
            EthernetSettingsContent(
                state = state,
                contentClickListener = contentClickListener,
                focusManager = focusManager
            )
        },
        sheetContent = {
            BottomSheetContent(focusManager = focusManager, state = state, uiEvents = contentClickListener)
        },
        sheet = {
            EthernetSettingsBottomSheet(
                sheetState = it,
                sheetClickListener = sheetClickListener
            )
        }
    )
    // The progress indicator is drawn after GradientBox, so it is placed on top of the whole
    // screen while loading.
    if (state.contentState.isLoading) {
        ClickableProgressIndicator()
    }
}
