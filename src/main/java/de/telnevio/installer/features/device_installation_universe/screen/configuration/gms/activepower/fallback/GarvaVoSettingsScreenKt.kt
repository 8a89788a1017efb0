/*
 * Shows the active-power fallback settings screen and turns the user's actions into callback
 * calls. The composables keep no state of their own: what they show comes from a
 * GarvaVoSettingsUiState, and every edit, click or sheet action is passed to one of two callback
 * objects, so the screen changes only when a new uiState is composed. GarvaVoSettingsScreen builds
 * a bottom-sheet scaffold from a top bar, a header, a method selection button with content chosen
 * by the selection state, and an apply chip. The sheet body is chosen by the type of the sheet
 * state. One FocusManager is read at the top and passed down, so the apply chip, the method button
 * and the keyboard's Done key all clear focus before they call back.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import components.SmaSelectionButton as SelectionButton
import components.Text
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import devicename.formatDeviceName as formatSubDeviceName
import devicename.formatDeviceNames as formatSubDeviceNames
import app.norvevex.NorveVex
import app.norvevex.NorveVexStateTexts
import notification.showNotification as MessageSheetWarning
import common.SelectionSheet
import app.ui.radiolist.RadioListItem
import app.fallback.SetFallbackModeAction
import ui.progress.ClickableProgressIndicator
import common.SmaBottomSheetScaffold as BottomSheet
import installer.ui.TopAppBar
import garvavo.GarvaVoSettingsUiState
import garvavo.GarvaVoSettingsContentUiState as GarvaVoState
import garvavo.FallbackSelectionContentState as FallbackContentState
import textfield.SmaTextField as TextField
import app.ui.theme.AppTheme

@Composable
internal fun GarvaVoSettingsScreen(
    uiState: GarvaVoSettingsUiState,
    contentClickListener: GarvaVoSettingsCallbacks,
    sheetClickListener: GarvaVoSettingsCallbacks2,
) {
    // Read once here and passed down, so every nested composable clears the same focus owner.
    val focusManager = LocalFocusManager.current

    // The system back gesture calls the same onStart callback as the top bar's back arrow, so both
    // ways out behave alike.
    BackHandler(
        onBack = contentClickListener::onStart
    )

    // Whether a sheet shows, and which one, depends only on uiState.sheetState. Dismissing it
    // calls sheetClickListener.onResume.
    BottomSheet(
        topBar = { ActivePowerSettingsTopBar(callbacks = contentClickListener) },
        content = {
            HeaderSection(uiState = uiState)
            ActivePowerMethodSelection(
                methodState = uiState.contentState,
                callbacks = contentClickListener,
                uiState = uiState,
                focusManager = focusManager,
            )
        },
        sheetState = uiState.sheetState,
        onSheetDismiss = sheetClickListener::onResume,
        sheetContent = { sheetState ->
            ActivePowerSettingsBottomSheetContent(sheetState = sheetState, callbacks = sheetClickListener)
        },
        bottomBar = { ApplyButton(contentClickListener, uiState, focusManager) },
    )

    // Emitted after the scaffold and only while the content state's isSetLoading is true. With
    // isSetLoading false, nothing extra is composed.
    if (uiState.contentState.isSetLoading) {
        ClickableProgressIndicator(modifier = Modifier.testTag("active_power_fallback_settings.blocking_loading_indicator"))
    }
}

/**
 * Back goes to callbacks.onStart and close goes to callbacks.onStop, so the two top bar icons
 * reach different callbacks.
 */
@Composable
private fun ActivePowerSettingsTopBar(
    callbacks: GarvaVoSettingsCallbacks,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier = modifier.testTag(tag = "active_power_fallback_settings.top_app_bar"),
        title = stringResource(id = R.string.active_power_setting_fallback_top_app_bar_title),
        onBackClick = callbacks::onStart,
        onCloseClick = callbacks::onStop
    )
}

/**
 * Clears focus before it hands on the uiState, which ends editing in any focused text field. The
 * uiState passed is the one this composition was built from, not a value read at click time.
 */
@Composable
fun ApplyButton(
    contentClickListener: GarvaVoSettingsCallbacks,
    uiState: GarvaVoSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) = Chip(
    modifier = modifier.fillMaxWidth().testTag(tag = "active_power_fallback_settings.apply_button"),
    style = AppTheme.buttonStyles.primary(),
    title = stringResource(id = R.string.config_continue),
    onClick = {
        focusManager.clearFocus()
        contentClickListener.onUiStateChanged(uiState)
    }
)

/**
 * Chooses what appears under the method button from the selection content state. Empty composes
 * nothing, SetFallback shows the max value and timeout fields, and KeepValues shows a default-type
 * notification saying the values are kept. Only KeepValues uses the modifier parameter.
 */
@Composable
private fun GarvaVoContent(
    contentState: FallbackContentState,
    callbacks: GarvaVoSettingsCallbacks,
    uiState: GarvaVoSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) = when (contentState) {
    is FallbackContentState.Empty -> {}

    is FallbackContentState.SetFallback -> {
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
            text = stringResource(id = R.string.active_power_setting_editing_result_keep_values),
            modifier = modifier.testTag(tag = "active_power_fallback_settings.keep_values_hint")
        )
    }
}

/**
 * Shows three failure variants through NorveVex plus a mode list. Retry calls onDestroy in all
 * three failure cases. Cancel differs: the current-device failure calls onCreate, while both
 * sub-device failures call onPause and use the sub-device message and proceed button texts.
 */
@Composable
private fun ActivePowerSettingsBottomSheetContent(
    sheetState: SheetState.SheetStateBase,
    callbacks: GarvaVoSettingsCallbacks2,
    modifier: Modifier = Modifier,
) {
    // The sheets HandleSheetWithResultAction and the mode selection set; any other state shows nothing.
    when (sheetState) {
        is SheetState.DeviceSelection.Empty -> {
            // For the current-device failure, all four texts are passed as resource ids and no
            // name argument is given, unlike the sub-device cases below.
            NorveVex(
                modifier = modifier.testTag(tag = "active_power_fallback_settings.set_current_device_failure"),
                state = sheetState,
                stateTexts = NorveVexStateTexts(
                    R.string.active_power_setting_bottom_sheet_failure_current_device_banner,
                    R.string.active_power_setting_bottom_sheet_failure_current_device_message,
                    R.string.active_power_setting_bottom_sheet_failure_current_device_retry_button,
                    R.string.active_power_setting_bottom_sheet_failure_current_device_cancel_button,
                ),
                onRetry = callbacks::onDestroy,
                onCancel = callbacks::onCreate
            )
        }

        is SheetState.Devices.Multiple -> {
            // The device list is formatted into a single string, so the sub-device message gets
            // exactly one format argument however many devices failed.
            NorveVex(
                modifier = modifier.testTag(tag = "active_power_fallback_settings.set_multiple_sub_device_failure"),
                state = sheetState,
                stateTexts = subDeviceFailureStateTexts(formatSubDeviceNames(sheetState.devices)),
                onRetry = callbacks::onDestroy,
                onCancel = callbacks::onPause
            )
        }

        is SheetState.Devices.Single -> {
            // Uses the same texts and callbacks as the Multiple case. Only the name formatting
            // differs, since here one device is formatted.
            NorveVex(
                modifier = modifier.testTag(tag = "active_power_fallback_settings.set_single_sub_device_failure"),
                state = sheetState,
                stateTexts = subDeviceFailureStateTexts(formatSubDeviceName(sheetState.device)),
                onRetry = callbacks::onDestroy,
                onCancel = callbacks::onPause
            )
        }

        is SheetState.Content.ModeSelection -> {
            // The fallback mode choices are built from the ModeSelection sheet state, so the
            // list always matches the modes that state contains.
            SelectionSheet(
                items = sheetState.modes,
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.active_power_setting_method_selection_title),
                itemKey = { index, _ -> index },
                itemContent = { item ->
                    // the row's position in its tag, the
                    // mode's name (or the unnamed text), selected when it is the shown mode
                    val index = sheetState.modes.indexOf(item)
                    RadioListItem(
                        selected = item.mode == sheetState.mode?.mode,
                        modifier = Modifier.testTag("active_power_fallback_settings.bottom_sheet_item_$index"),
                        title = item.name ?: stringResource(R.string.active_power_setting_fallback_mode_unnamed),
                        onClick = { SetFallbackModeAction(callbacks, item).invoke() },
                    )
                },
            )
        }

        else -> {}
    }
}

/** The texts of a failed write on sub-devices, naming the devices ([names]) that did not take it. */
private fun subDeviceFailureStateTexts(names: String) = NorveVexStateTexts(
    R.string.active_power_setting_bottom_sheet_failure_current_device_banner,
    R.string.active_power_setting_bottom_sheet_failure_sub_device_message,
    R.string.active_power_setting_bottom_sheet_failure_current_device_retry_button,
    R.string.active_power_setting_bottom_sheet_failure_sub_device_proceed_button,
    listOf(names),
)

/**
 * Composes the main title, a spacer and a description text. The description's resource id is
 * chosen by contentState.isSubDevice: true selects the controllable_load text and false selects
 * the no_controllable_load text.
 */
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

    // Separates the title from the description by the theme's headerSpacing height.
    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.headerSpacing))

    // The description text depends on isSubDevice (the device's cluster type): a sub-device is
    // told that the system's grid management is meant. The view model has no other flag for it.
    val descriptionStringResourceId = if (uiState.contentState.isSubDevice) {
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

/**
 * Shows the chosen fallback method as a selection button, then the content for the current
 * selection state. The button's value is chosen in three steps. With selectedMode null it shows
 * the disabled text. With a mode whose name is null it shows the unnamed text. Otherwise it shows
 * the mode's name. Clicking clears focus and passes this methodState to onMethodSelectionClick.
 */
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
        title = stringResource(id = R.string.active_power_setting_method_button_description),
        value = methodState.selectedMode?.let { it.name ?: stringResource(R.string.active_power_setting_fallback_mode_unnamed) } ?: stringResource(id = R.string.active_power_setting_method_button_disabled),
        onClick = {
            focusManager.clearFocus()
            callbacks.onMethodSelectionClick(methodState)
        }
    )

    Spacer(modifier = Modifier.height(height = AppTheme.dimensions.sectionSpacing))

    // Draws the selectionContentState of the same methodState the button was built from, so the
    // button and the fields below it come from one state.
    GarvaVoContent(
        contentState = methodState.selectionContentState,
        callbacks = callbacks,
        uiState = uiState,
        focusManager = focusManager,
    )
}

/**
 * Lays out two number fields whose text comes entirely from the SetFallback state. Each keystroke
 * is passed on, with onMessage for the max value and onError for the timeout, and is only drawn
 * once a new state holds it. Focus changes on each field go to their own callback.
 */
@Composable
private fun ActivePowerUsFlbContent(
    callbacks: GarvaVoSettingsCallbacks,
    content: FallbackContentState.SetFallback,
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

    // The restriction hint appears only while showMaxValueError is true. The hint is filled with
    // maxValueInPercentMin and maxValueInPercentMax; with a min of 0 and a max of 100, those two
    // numbers appear in it. The field shows a "%" suffix.
    TextField(
        modifier = Modifier
            .onFocusChanged { focusState -> callbacks.onFallbackMaxValueFocusChanged(focusState) }
            .testTag(tag = "active_power_fallback_settings.fallback_max_value_text_field"),
        value = content.maxValueInPercent,
        onValueChange = callbacks::onMessage,
        label = stringResource(id = R.string.active_power_setting_fallback_max_value_label_hint),
        supportingText = if (content.showMaxValueError) stringResource(id = R.string.active_power_setting_fallback_slider_text_restriction_hint, content.maxValueInPercentMin, content.maxValueInPercentMax) else null,
        suffix = "%",
        isError = content.showMaxValueError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number, imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(),
    )

    // Separates the max value block from the timeout block by the theme's sectionSpacing, the same
    // gap used under the method button.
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

    // Works like the max value field but with a "s" suffix and its own min and max in the hint.
    // Its Done key runs the same two steps as the apply chip, clearing focus and then passing the
    // composed uiState to onUiStateChanged. Done therefore submits the form without a tap on the
    // chip.
    TextField(
        modifier = Modifier
            .onFocusChanged { focusState -> callbacks.onFallbackTimeoutFocusChanged(focusState) }
            .testTag(tag = "active_power_fallback_settings.timeout_text_field"),
        value = content.timeoutInSeconds,
        onValueChange = callbacks::onError,
        label = stringResource(id = R.string.active_power_setting_timeout_label_hint),
        supportingText = if (content.showTimeoutError) stringResource(id = R.string.active_power_setting_timeout_hint_maximum_length_reached, content.timeoutInSecondsMin, content.timeoutInSecondsMax) else null,
        suffix = "s",
        isError = content.showTimeoutError,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                callbacks.onUiStateChanged(uiState)
            }
        )
    )
}
