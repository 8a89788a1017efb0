/*
 * Builds the device manager password screen from one PasswordScreenUiState: a ScreenContainer with
 * top bar, bottom bar, the password form and a bottom sheet chosen by uiState.sheet. A progress
 * overlay is added while the form is submitting. Input from the bars and the form goes to
 * DeviceManagerPasswordCallbacks. Sheet buttons and sheet dismissal go to
 * DeviceManagerPasswordActions. One FocusManager is passed to both the bottom bar and the form, so
 * either can clear the same focus.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import container.ScreenContainer
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import ui.progress.ClickableProgressIndicator
import sheet.ActionSheetContent
import app.donut.ThemedText as AppText
import app.ui.theme.LocalSpacing
import app.ui.theme.LocalTypography
import passwordstate.PasswordScreenUiState

@Suppress("LongMethod")
@Composable
fun DeviceManagerPasswordScreen(
    uiState: PasswordScreenUiState,
    contentClickListener: DeviceManagerPasswordCallbacks,
    sheetClickListener: DeviceManagerPasswordActions,
) {
    val focusManager = LocalFocusManager.current
    // Dismissing the sheet calls the same onBackClick that the send-failure warning uses for its
    // secondary button.
    ScreenContainer(
        topBar = { DeviceManagerPasswordTopBar(contentClickListener) },
        bottomBar = { DeviceManagerPasswordBottomBar(focusManager, contentClickListener, uiState) },
        sheet = uiState.sheet,
        onDismissSheet = sheetClickListener::onBackClick,
        sheetContent = { sheet -> DeviceManagerPasswordBottomSheet(sheet, sheetClickListener) },
        content = { PasswordFormContent(focusManager, contentClickListener, uiState) },
    )

    // The overlay is emitted after the container and only while form.isSubmitting is true, so it
    // disappears on the first recomposition after the flag turns false.
    if (uiState.form.isSubmitting) {
        ClickableProgressIndicator()
    }
}

@Suppress("LongMethod")
@Composable
fun DeviceManagerPasswordBottomSheet(
    sheet: SheetState.DeviceManagerPasswordSheet,
    actions: DeviceManagerPasswordActions,
) {
    // Both sheet variants use the same ActionSheetContent and the same primary close action. They
    // differ only in the secondary button: onBackClick for the send failure, navigateBack for the
    // supported-features error.
    when (sheet) {
        is SheetState.DeviceManagerPasswordSheet.SendPasswordFailedWarning -> {
            ActionSheetContent(
                sheet = sheet,
                onPrimaryButtonClick = actions::onCloseClick,
                onSecondaryButtonClick = actions::onBackClick,
            )
        }

        is SheetState.DeviceManagerPasswordSheet.SupportedFeaturesError -> {
            ActionSheetContent(
                sheet = sheet,
                onPrimaryButtonClick = actions::onCloseClick,
                onSecondaryButtonClick = actions::navigateBack,
            )
        }
    }
}

/**
 * Emits the headline and then the description, with itemSpacing above the description. These texts
 * have no container of their own, so their layout depends on the caller's Column in
 * PasswordFormContent.
 */
@Composable
fun DeviceManagerPasswordErrorTexts() {
    AppText(
        text = stringResource(R.string.device_manager_password_headline),
        style = LocalTypography.current.headline,
    )
    AppText(
        text = stringResource(R.string.device_manager_password_description),
        style = LocalTypography.current.body,
        modifier = Modifier.padding(top = LocalSpacing.current.itemSpacing),
    )
}
