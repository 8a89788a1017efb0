/*
 * Draws the system size step. It has a header with an info link, two decimal fields for peak power
 * and maximum DC power input, and a footer continue button built by SystemSizeContentLambda. Edits
 * and the info link go to EldeTorSystemSizeCallbacks. The sheet's continue and close, and
 * dismissing the sheet by gesture, go to EldeTorSystemSizeActions.
 */
@file:JvmName("EldeTorSystemSizeScreenKt")

package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.donut.ThemedText as SmaText
import app.norvevex.NorveVex
import app.systemsize.SystemSizeCloseAction
import app.systemsize.SystemSizeContentLambda
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTypography
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import portal.registration.state.EldeTorSystemSizeContentUiState
import portal.registration.state.EldeTorSystemSizeUiState
import scaffold.SmaScreenContainer
import spacer.SmallVerticalSpacer
import textfield.SmaTextField
import topbar.SmaTopAppBar

/**
 * The system size step (with the Java continue button
 * SystemSizeContentLambda): the plant's peak power and maximum DC power input in kWp; the info link
 * opens the system size sheet, which continues or closes.
 */
@Composable
internal fun Screen(
    uiState: EldeTorSystemSizeUiState,
    callbacks: EldeTorSystemSizeCallbacks,
    actions: EldeTorSystemSizeActions,
) {
    // The focus manager is taken once at this level, so both fields' Done actions and the footer
    // act on the same focus.
    val focusManager = LocalFocusManager.current
    SmaScreenContainer(
        topBar = { SmaTopAppBar(onNavigationClick = callbacks::onBackClick) },
        headerContent = { Header(callbacks) },
        sheetState = uiState.sheetState,
        onHideSheet = actions::hideSheet,
        sheetContent = { sheetState ->
            if (sheetState is SheetState.SystemSize) {
                // Only a SystemSize sheet state draws content; any other sheet state leaves the
                // sheet empty.
                BottomSheet(sheetState, actions)
            }
        },
        bodyContent = { Content(uiState.contentState, callbacks, focusManager) },
        footerContent = { SystemSizeContentLambda(focusManager, uiState, callbacks).invoke(currentComposer, 0) },
    )
}

/**
 * The info link's click opens the sheet through onShowBottomSheet. The small spacers keep the
 * three texts apart.
 */
@Composable
private fun Header(callbacks: EldeTorSystemSizeCallbacks) {
    SmaText(text = stringResource(R.string.portal_system_size_title), style = LocalTypography.current.headline)
    LocalDimensions.current.SmallVerticalSpacer(Modifier)
    SmaText(text = stringResource(R.string.portal_system_size_description), style = LocalTypography.current.bodySecondary)
    LocalDimensions.current.SmallVerticalSpacer(Modifier)
    SmaText(
        text = stringResource(R.string.portal_system_size_info),
        style = LocalTypography.current.link,
        modifier = Modifier.clickable(onClick = callbacks::onShowBottomSheet),
    )
}

@Composable
private fun Content(
    contentState: EldeTorSystemSizeContentUiState,
    callbacks: EldeTorSystemSizeCallbacks,
    focusManager: FocusManager,
) {
    // One keyboard setup serves both fields: a decimal keypad with Done.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done)
    Column {
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
        // takeIf gives null while the peak power is valid, so the supporting text and the error
        // mark appear together only when isPeakPowerError is set. Done runs SystemSizeCloseAction
        // with the shared focus manager.
        SmaTextField(
            value = contentState.systemSizeUiState.peakPowerKw,
            onValueChange = callbacks::onPeakPowerChange,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.portal_system_size_peak_power),
            supportingText = stringResource(R.string.portal_system_size_invalid).takeIf { contentState.isPeakPowerError },
            isError = contentState.isPeakPowerError,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = SystemSizeCloseAction(focusManager)),
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.spacingMedium))
        // This field follows the same rules as the peak power field, driven by
        // isDcPowerInputMaxError.
        SmaTextField(
            value = contentState.systemSizeUiState.dcPowerInputMaxKwp,
            onValueChange = callbacks::onDcPowerInputMaxChange,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.portal_system_size_dc_power_input_max),
            supportingText = stringResource(R.string.portal_system_size_invalid).takeIf { contentState.isDcPowerInputMaxError },
            isError = contentState.isDcPowerInputMaxError,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = SystemSizeCloseAction(focusManager)),
        )
    }
}

/**
 * The close button and the container's onHideSheet both call hideSheet, so closing by button or by
 * gesture ends the same way. Continue calls onContinue.
 */
@Composable
private fun BottomSheet(sheetState: SheetState.SystemSize, actions: EldeTorSystemSizeActions) {
    NorveVex(
        state = sheetState,
        title = stringResource(R.string.portal_system_size_sheet_title),
        message = stringResource(R.string.portal_system_size_sheet_message),
        primaryText = stringResource(R.string.portal_system_size_sheet_continue),
        onPrimaryClick = actions::onContinue,
        secondaryText = stringResource(R.string.portal_system_size_sheet_close),
        onSecondaryClick = actions::hideSheet,
    )
}
