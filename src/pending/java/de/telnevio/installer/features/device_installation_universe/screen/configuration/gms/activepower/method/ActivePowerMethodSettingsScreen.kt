package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import common.LoadingIndicator
import common.SelectionSheet
import common.SmaBottomSheetScaffold
import installer.ui.TopAppBar
import app.donut.SmaButton
import components.SmaSelectionButton
import app.donut.ThemedText as SmaText
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import defaults.MessageSheetDefaults
import app.ui.NumberFormatter
import java.math.RoundingMode
import app.norvevex.NorveVex
import notification.SmaNotification
import ui.progress.ClickableProgressIndicator
import textfield.SmaTextField
import app.ui.theme.AppTheme
import uistate.ActivePowerMethodContentState
import app.ui.activepower.ActivePowerMethodSettingsUiState
import uistate.ActivePowerMethodState

/**
 * The apply button.
 *
 * [contentClickListener] Callbacks for the content.
 * [uiState] The ui state to be displayed.
 * [focusManager] Clears the focus of the input fields before applying.
 * */
@Composable
private fun ActivePowerMethodSettingsApplyButton(
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    uiState: ActivePowerMethodSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    SmaButton(
        style = AppTheme.buttons.primary,
        modifier = modifier
            .fillMaxWidth()
            .testTag("active_power_method_settings.apply_button"),
        text = stringResource(R.string.active_power_method_settings_apply_button),
        onClick = {
            focusManager.clearFocus()
            contentClickListener.onApplyClick(uiState)
        },
    )
}

/**
 * The content within the bottom sheet.
 *
 * [sheet] The current content of the sheet.
 * [sheetClickListener] Callbacks for the sheets.
 * */
@Composable
private fun ActivePowerMethodSettingsBottomSheet(
    sheet: SheetState.ActivePowerMethod,
    sheetClickListener: ActivePowerMethodSettingsCallbacks,
    modifier: Modifier = Modifier,
) {
    when (sheet) {
        is SheetState.ActivePowerMethod.GetActivePowerMethodFailure -> {
            // Load failures offer retry or leaving to the system overview, because the screen has
            // nothing usable to show without the data.
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_get_active_power_method_failure"),
                state = sheet,
                texts = MessageSheetDefaults.texts().copy(secondaryButtonText = R.string.back_to_system_overview),
                onPrimaryButtonClick = sheetClickListener::onRetryGetActivePowerMethodClick,
                onSecondaryButtonClick = sheetClickListener::onBackToSystemOverviewClick,
            )
        }
        is SheetState.ActivePowerMethod.GetPercentMethodParamsFailure -> {
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_get_percent_method_params_failure"),
                state = sheet,
                texts = MessageSheetDefaults.texts().copy(secondaryButtonText = R.string.back_to_system_overview),
                onPrimaryButtonClick = sheetClickListener::onRetryGetPercentParamsClick,
                onSecondaryButtonClick = sheetClickListener::onBackToSystemOverviewClick,
            )
        }
        is SheetState.ActivePowerMethod.GetWattMethodParamsFailure -> {
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_get_watt_method_params_failure"),
                state = sheet,
                texts = MessageSheetDefaults.texts().copy(secondaryButtonText = R.string.back_to_system_overview),
                onPrimaryButtonClick = sheetClickListener::onRetryGetWattParamsClick,
                onSecondaryButtonClick = sheetClickListener::onBackToSystemOverviewClick,
            )
        }
        is SheetState.ActivePowerMethod.SetActivePowerMethodFailure -> {
            // Unlike the load failures, a failed write keeps the default secondary text and only
            // hides the sheet, so the entered values stay editable for another try.
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_set_active_power_method_failure"),
                state = sheet,
                onPrimaryButtonClick = sheetClickListener::onRetrySetActivePowerMethodClick,
                onSecondaryButtonClick = sheetClickListener::onHideSheetClick,
            )
        }
        is SheetState.ActivePowerMethod.SelectActivePowerMethod -> {
            // Items are keyed by position, so the list assumes the order of modes is stable while
            // the sheet is open.
            SelectionSheet(
                items = sheet.modes,
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_select_active_power_method"),
                title = stringResource(R.string.active_power_method_settings_method_selection),
                itemKey = { index, _ -> index },
                itemContent = { mode ->
                    ActivePowerMethodSelectionItem(
                        mode = mode,
                        sheet = sheet,
                        sheetClickListener = sheetClickListener,
                    )
                },
            )
        }
    }
}

/**
 * The screen, composed of a top bar, the page content, the apply button and the sheets.
 *
 * [uiState] The ui state to be displayed.
 * [contentClickListener] Callbacks for the content.
 * [sheetClickListener] Callbacks for the sheets.
 * */
@Composable
fun ActivePowerMethodSettingsScreen(
    uiState: ActivePowerMethodSettingsUiState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    sheetClickListener: ActivePowerMethodSettingsCallbacks,
) {
    val focusManager = LocalFocusManager.current
    // Always enabled, so the system back gesture goes through the same onBackClick path as the top
    // bar back arrow and never pops the screen directly.
    BackHandler(
        enabled = true,
        onBack = contentClickListener::onBackClick,
    )
    // The apply button lives in the bottom bar so it stays visible above the content. Dismissing
    // the sheet by gesture is treated like pressing its hide action.
    SmaBottomSheetScaffold(
        topBar = { ActivePowerMethodSettingsTopBar(contentClickListener) },
        content = {
            ActivePowerMethodSettingsHeader()
            ActivePowerMethodSettingsContent(
                contentState = uiState.contentState,
                contentClickListener = contentClickListener,
                focusManager = focusManager,
                modifier = Modifier,
            )
        },
        onSheetDismiss = sheetClickListener::onHideSheetClick,
        sheetContent = { sheet -> ActivePowerMethodSettingsBottomSheet(sheet, sheetClickListener) },
        bottomBar = { ActivePowerMethodSettingsApplyButton(contentClickListener, uiState, focusManager) },
        sheetState = uiState.sheetState,
    )
    val contentState = uiState.contentState
    // The overlay is drawn after the scaffold, so it sits on top of the content, the sheet and the
    // apply button while a blocking load runs. It is shown only for the Loaded state with
    // isBlockingLoading set.
    if (contentState is ActivePowerMethodContentState.Loaded && contentState.isBlockingLoading) {
        ClickableProgressIndicator(
            modifier = Modifier.testTag("active_power_method_settings.blocking_loading_indicator"),
        )
    }
}

/**
 * The top bar of the page.
 *
 * [contentClickListener] Callbacks for the content.
 * */
@Composable
private fun ActivePowerMethodSettingsTopBar(
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier = modifier.testTag("active_power_method_settings.top_app_bar"),
        onBackClick = contentClickListener::onBackClick,
        onCloseClick = contentClickListener::onCloseClick,
        title = stringResource(R.string.active_power_method_settings_title),
    )
}

/**
 * The input of the constant limitation in percent.
 *
 * [state] The state of the percent method.
 * [contentClickListener] Callbacks for the content.
 * [focusManager] Clears the focus when the input is done.
 * */
@Composable
private fun ConstantInPercentMethodContent(
    state: ActivePowerMethodState.ConstantInPercent,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        when (state) {
            is ActivePowerMethodState.ConstantInPercent.Data -> {
                // The entered percentage of the rated power in kW
                val kiloWattValue = remember(state.value, state.ratedPower) {
                    val roundingMode = RoundingMode.HALF_UP
                    val percent = state.value.toDoubleOrNull()
                    // A rated power of zero, input that does not parse as a number (empty, partial
                    // or with a locale comma) and an input of zero all show "-" instead of a kW
                    // figure. This is the case even when the other operand is valid.
                    if (state.ratedPower == 0.0 || percent == null || percent == 0.0) {
                        "-"
                    } else {
                        // Worked example: 50 % of a rated power of 10.0 kW gives 50 * 10.0 / 100 =
                        // 5.0, rounded half up to two decimals; 33.335 % of 3.0 kW gives about
                        // 1.00005, shown as 1.00.
                        NumberFormatter.round(percent * state.ratedPower / 100, 2, roundingMode)
                    }
                }
                SmaTextField(
                    value = state.value,
                    modifier = Modifier
                        .onFocusChanged { contentClickListener.onPercentValueFocusChanged(it.isFocused) }
                        .testTag("active_power_method_settings.constant_in_percent_method_text_field"),
                    onValueChange = contentClickListener::onUpdatePercentValue,
                    label = stringResource(R.string.active_power_method_settings_input_label),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    supportingText = stringResource(R.string.active_power_method_settings_input_error)
                        .takeIf { state.isError },
                    isError = state.isError,
                    suffix = "%",
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
                // Rated power is always shown with exactly two decimals, for example 10.0 becomes
                // "10.00", followed by the computed kW share or "-".
                SmaText(
                    text = stringResource(
                        R.string.active_power_method_settings_percent_description,
                        NumberFormatter.format(state.ratedPower, 2, 2),
                        kiloWattValue,
                    ),
                    style = AppTheme.typography.caption,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("active_power_method_settings.constant_in_percent_method_description_text"),
                    color = AppTheme.colors.textSecondary,
                )
            }
            is ActivePowerMethodState.ConstantInPercent.Failure -> {}
            is ActivePowerMethodState.ConstantInPercent.Loading -> {
                LoadingIndicator()
            }
        }
    }
}

/**
 * The input of the constant limitation in kW.
 *
 * [state] The state of the watt method.
 * [contentClickListener] Callbacks for the content.
 * [focusManager] Clears the focus when the input is done.
 * */
@Composable
private fun ConstantInWattMethodContent(
    state: ActivePowerMethodState.ConstantInWatt,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        when (state) {
            is ActivePowerMethodState.ConstantInWatt.Data -> {
                val ratedPower = remember(state.ratedPower) {
                    // Formatting is cached per rated power, since the description text depends on
                    // nothing else.
                    NumberFormatter.format(state.ratedPower, 2, 2)
                }
                // The error text is passed only while isError is true; otherwise supportingText is
                // null and no helper line is shown.
                SmaTextField(
                    modifier = Modifier
                        .onFocusChanged { contentClickListener.onKiloWattValueFocusChanged(it.isFocused) }
                        .testTag("active_power_method_settings.constant_in_watt_method_text_field"),
                    value = state.value,
                    onValueChange = contentClickListener::onUpdateKiloWattValue,
                    label = stringResource(R.string.active_power_method_settings_input_label),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    supportingText = stringResource(R.string.active_power_method_settings_input_error)
                        .takeIf { state.isError },
                    isError = state.isError,
                    suffix = "kW",
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
                SmaText(
                    text = stringResource(R.string.active_power_method_settings_constant_in_watt_description, ratedPower),
                    style = AppTheme.typography.caption,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("active_power_method_settings.constant_in_watt_method_description_text"),
                    color = AppTheme.colors.textSecondary,
                )
            }
            // A failed parameter load renders nothing here; the matching failure sheet carries the
            // retry.
            ActivePowerMethodState.ConstantInWatt.Failure -> {}
            ActivePowerMethodState.ConstantInWatt.Loading -> {
                LoadingIndicator()
            }
        }
    }
}

/**
 * The page's content: the method selection and the content of the selected method.
 *
 * [contentState] The state of the content.
 * [contentClickListener] Callbacks for the content.
 * [focusManager] Clears the focus before the method selection is opened.
 * */
@Composable
private fun ActivePowerMethodSettingsContent(
    contentState: ActivePowerMethodContentState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        when (contentState) {
            is ActivePowerMethodContentState.Loaded -> {
                SmaSelectionButton(
                    modifier = Modifier.testTag("active_power_method_settings.method_selection_button"),
                    title = stringResource(R.string.active_power_method_settings_method_selection),
                    value = stringResource(
                        when (contentState.method) {
                            is ActivePowerMethodState.NoLimitation -> R.string.active_power_method_settings_no_limitation_method
                            is ActivePowerMethodState.ConstantInPercent -> R.string.active_power_method_settings_percent_method
                            is ActivePowerMethodState.ConstantInWatt -> R.string.active_power_method_settings_constant_in_watt_method
                            is ActivePowerMethodState.ZeroExport -> R.string.active_power_method_settings_zero_export_method
                        }
                    ),
                    onClick = {
                        focusManager.clearFocus()
                        contentClickListener.onMethodSelectionClick(contentState.method)
                    },
                )
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingMedium))
                ActivePowerMethodContent(
                    method = contentState.method,
                    contentClickListener = contentClickListener,
                    focusManager = focusManager,
                )
            }
            is ActivePowerMethodContentState.Loading -> {
                LoadingIndicator()
            }
            is ActivePowerMethodContentState.Empty -> {}
        }
    }
}

/**
 * The header.
 * */
@Composable
private fun ActivePowerMethodSettingsHeader() {
    SmaText(
        text = stringResource(R.string.active_power_method_settings_main_title),
        style = AppTheme.typography.h2Bold,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("active_power_method_settings.main_title"),
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
    SmaText(
        text = stringResource(R.string.active_power_method_settings_main_description),
        style = AppTheme.typography.body12Reg,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("active_power_method_settings.main_description"),
    )
}

/**
 * The content of the selected active power method.
 *
 * [method] The selected method.
 * [contentClickListener] Callbacks for the content.
 * [focusManager] Clears the focus of the input fields.
 * */
@Composable
private fun ActivePowerMethodContent(
    method: ActivePowerMethodState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
) {
    // No limitation needs no input, zero export only shows a hint, and the two constant methods
    // get an input field each.
    when (method) {
        is ActivePowerMethodState.NoLimitation -> {}
        is ActivePowerMethodState.ConstantInWatt -> {
            ConstantInWattMethodContent(method, contentClickListener, focusManager)
        }
        is ActivePowerMethodState.ConstantInPercent -> {
            ConstantInPercentMethodContent(method, contentClickListener, focusManager)
        }
        is ActivePowerMethodState.ZeroExport -> {
            ZeroExportMethodHint()
        }
    }
}

/**
 * The hint shown for the zero export method.
 * */
@Composable
private fun ZeroExportMethodHint(modifier: Modifier = Modifier) {
    SmaNotification(
        type = SmaNotificationType.Default,
        text = stringResource(R.string.active_power_method_settings_zero_export_hint),
        modifier = modifier.testTag("active_power_method_settings.zero_export_method_hint"),
    )
}
