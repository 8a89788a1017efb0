package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import components.Chip
import components.SelectionButton
import components.Text
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import devicename.formatSubDeviceName
import devicename.formatSubDeviceNames
import failure.subDeviceFailureStateTexts
import app.norvevex.NorveVex
import app.norvevex.NorveVexStateTexts
import notification.MessageSheetWarning
import ui.progress.ClickableProgressIndicator
import scaffold.BottomSheet
import installer.ui.TopAppBar
import garvavo.GarvaVoSettingsUiState
import state.GarvaVoState
import state.FallbackContentState
import textfield.TextField
import app.ui.theme.AppTheme

@Composable
internal fun GarvaVoSettingsScreen(
    uiState: GarvaVoSettingsUiState,
    contentClickListener: GarvaVoSettingsCallbacks,
    sheetClickListener: GarvaVoSettingsCallbacks2,
) {
    val focusManager = LocalFocusManager.current

    // The system back gesture calls the same onBackClick as the top bar's back arrow, so both
    // paths behave the same.
    BackHandler(
        onBack = contentClickListener::onBackClick
    )

    // The sheet clicks go to a separate callback object from the screen content. Failure and
    // method-selection sheets report through sheetClickListener, and the page itself reports
    // through contentClickListener.
    BottomSheet(
        topBar = { ActivePowerSettingsTopBar(callbacks = contentClickListener) },
        content = {
            HeaderSection(uiState = uiState)
            ActivePowerMethodSelection(
                methodState = uiState.fallbackState,
                callbacks = contentClickListener,
                uiState = uiState,
                focusManager = focusManager,
            )
        },
        state = uiState.sheetState,
        getTitle = { null },
        onHideSheetClick = sheetClickListener::onHideSheetClick,
        sheetContent = { sheetState ->
            ActivePowerSettingsBottomSheetContent(sheetState = sheetState, callbacks = sheetClickListener)
        },
        bottomBar = { ApplyButton(contentClickListener, uiState, focusManager) },
    )

    // The progress indicator is drawn after the bottom sheet, so it sits on top of the whole
    // screen while fallbackState.isLoading is true.
    if (uiState.fallbackState.isLoading) {
        ClickableProgressIndicator()
    }
}

@Composable
private fun ActivePowerSettingsTopBar(
    callbacks: GarvaVoSettingsCallbacks,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier = modifier.testTag(tag = "active_power_fallback_settings.top_app_bar"),
        title = stringResource(id = R.string.active_power_setting_fallback_top_app_bar_title),
        onBackClick = callbacks::onBackClick,
        onCloseClick = callbacks::onCloseClick
    )
}

@Composable
fun ApplyButton(
    contentClickListener: GarvaVoSettingsCallbacks,
    uiState: GarvaVoSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) = Chip(
    modifier = modifier.fillMaxWidth().testTag(tag = "active_power_fallback_settings.apply_button"),
    style = AppTheme.buttonStyles.primary(),
    label = stringResource(id = 2132017314),
    onClick = {
        focusManager.clearFocus()
        contentClickListener.onApplyClick(uiState)
    }
)

/**
 * Picks the form shown below the method selector from the content state. None shows nothing, UsFlb
 * shows the max-value and timeout inputs, and KeepValues shows only a hint. The modifier is
 * applied only to the KeepValues hint.
 */
@Composable
private fun GarvaVoContent(
    contentState: FallbackContentState,
    callbacks: GarvaVoSettingsCallbacks,
    uiState: GarvaVoSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) = when (contentState) {
    is FallbackContentState.None -> {}

    is FallbackContentState.UsFlb -> {
        ActivePowerUsFlbContent(
            callbacks = callbacks,
            content = contentState,
            uiState = uiState,
            focusManager = focusManager,
        )
    }

    is FallbackContentState.KeepValues -> {
        MessageSheetWarning(
            type = SmaNotificationType.Default,
            message = stringResource(id = R.string.active_power_setting_editing_result_keep_values),
            modifier = modifier.testTag(tag = "active_power_fallback_settings.keep_values_hint")
        )
    }
}

@Composable
private fun ActivePowerSettingsBottomSheetContent(
    sheetState: SheetState.Visible,
    callbacks: GarvaVoSettingsCallbacks2,
    modifier: Modifier = Modifier,
) {
    // The when covers every SheetState.Visible case, so adding a new visible sheet state stops
    // this from compiling until it is handled here.
    when (sheetState) {
        is SheetState.Visible.CurrentDeviceFailure -> {
            NorveVex(
                modifier = modifier.testTag(tag = "active_power_fallback_settings.set_current_device_failure"),
                state = sheetState,
                stateTexts = NorveVexStateTexts(
                    messageExplicit = R.string.active_power_setting_bottom_sheet_failure_current_device_message,
                    messageExplicitSubtitle = R.string.active_power_setting_bottom_sheet_failure_current_device_banner,
                    retryButtonText = R.string.active_power_setting_bottom_sheet_failure_current_device_retry_button,
                    cancelButtonText = R.string.active_power_setting_bottom_sheet_failure_current_device_cancel_button,
                ),
                onRetryClick = callbacks::onRetrySetGarvaVoModeClick,
                onCancelClick = callbacks::onBackToSystemOverviewClick
            )
        }

        is SheetState.Visible.MultipleSubDeviceFailure -> {
            NorveVex(
                modifier = modifier.testTag(tag = "active_power_fallback_settings.set_multiple_sub_device_failure"),
                state = sheetState,
                stateTexts = subDeviceFailureStateTexts(formatSubDeviceNames(sheetState.failedDevices), false),
                onRetryClick = callbacks::onRetrySetGarvaVoModeClick,
                onCancelClick = callbacks::onProceedClick
            )
        }

        is SheetState.Visible.SingleSubDeviceFailure -> {
            NorveVex(
                modifier = modifier.testTag(tag = "active_power_fallback_settings.set_single_sub_device_failure"),
                state = sheetState,
                stateTexts = subDeviceFailureStateTexts(formatSubDeviceName(sheetState.failedDevice), true),
                onRetryClick = callbacks::onRetrySetGarvaVoModeClick,
                onCancelClick = callbacks::onProceedClick
            )
        }

        is SheetState.Visible.MethodSelection -> {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The fallback mode choices are built from the MethodSelection sheet state, so the
                // list always matches the modes that state contains.
                fallbackModeItems(sheetState = sheetState, callbacks = callbacks)
            }
        }
    }
}

@Composable
internal fun HeaderSection(
    uiState: GarvaVoSettingsUiState,
) {
    Text(
        text = stringResource(id = R.string.active_power_setting_header_main_title),
        style = AppTheme.typography.h1,
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .fillMaxWidth()
            .testTag(tag = "active_power_fallback_settings.header_main_title_text")
    )

    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.headerSpacing))

    // The description text depends on hasControllableLoad, so the header wording changes with
    // whether a controllable load is present.
    val descriptionStringResourceId = if (uiState.fallbackState.hasControllableLoad) {
        R.string.active_power_setting_header_main_description_controllable_load
    } else {
        R.string.active_power_setting_header_main_description_no_controllable_load
    }

    Text(
        text = stringResource(descriptionStringResourceId),
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 0.dp)
            .fillMaxWidth()
            .testTag(tag = "active_power_fallback_settings.header_main_description_text"),
        style = AppTheme.typography.body
    )
}

@Composable
private fun ActivePowerMethodSelection(
    methodState: GarvaVoState,
    callbacks: GarvaVoSettingsCallbacks,
    uiState: GarvaVoSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) = Column(modifier = modifier) {
    SelectionButton(
        modifier = Modifier.testTag(tag = "active_power_fallback_settings.method_selection_button"),
        description = stringResource(id = R.string.active_power_setting_method_button_description),
        value = methodState.selectedMode?.shortRepresentation ?: stringResource(id = R.string.active_power_setting_method_button_disabled),
        onClick = {
            focusManager.clearFocus()
            callbacks.onMethodSelectionClick(methodState)
        }
    )

    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.sectionSpacing))

    GarvaVoContent(
        contentState = methodState.contentState,
        callbacks = callbacks,
        uiState = uiState,
        focusManager = focusManager,
    )
}

@Composable
private fun ActivePowerUsFlbContent(
    callbacks: GarvaVoSettingsCallbacks,
    content: FallbackContentState.UsFlb,
    uiState: GarvaVoSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) = Column(modifier = modifier) {
    Text(
        modifier = Modifier.testTag(tag = "active_power_fallback_settings.fallback_max_value_title"),
        text = stringResource(id = R.string.active_power_setting_fallback_max_value_title),
        style = AppTheme.typography.h2
    )

    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.titleToInputSpacing))

    TextField(
        modifier = Modifier
            .onFocusChanged { focusState -> callbacks.onFallbackMaxValueFocusChanged(focusState) }
            .testTag(tag = "active_power_fallback_settings.fallback_max_value_text_field"),
        input = content.maxValueInPercent,
        onInputValueChange = callbacks::onUpdateFallbackMaxValueInPercent,
        label = stringResource(id = R.string.active_power_setting_fallback_max_value_label_hint),
        hint = if (content.hasMaxValueError) stringResource(id = R.string.active_power_setting_fallback_slider_text_restriction_hint) else null,
        inputSuffix = "%",
        hasError = content.hasMaxValueError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number, imeAction = ImeAction.Next
        )
    )

    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.sectionSpacing))

    Text(
        modifier = Modifier.testTag(tag = "active_power_fallback_settings.timeout_title"),
        text = stringResource(id = R.string.active_power_setting_timeout_title),
        style = AppTheme.typography.h2
    )

    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.titleToDescriptionSpacing))

    Text(
        modifier = Modifier.testTag(tag = "active_power_fallback_settings.timeout_description"),
        text = stringResource(id = R.string.active_power_setting_timeout_description),
        style = AppTheme.typography.body
    )

    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.descriptionToInputSpacing))

    TextField(
        modifier = Modifier
            .onFocusChanged { focusState -> callbacks.onFallbackTimeoutFocusChanged(focusState) }
            .testTag(tag = "active_power_fallback_settings.timeout_text_field"),
        input = content.timeoutInSeconds,
        onInputValueChange = callbacks::onUpdateFallbackTimeoutInSeconds,
        label = stringResource(id = R.string.active_power_setting_timeout_label_hint),
        hint = if (content.hasTimeoutError) stringResource(id = R.string.active_power_setting_timeout_hint_maximum_length_reached) else null,
        inputSuffix = "s",
        hasError = content.hasTimeoutError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                callbacks.onApplyClick(uiState)
            }
        )
    )
}
