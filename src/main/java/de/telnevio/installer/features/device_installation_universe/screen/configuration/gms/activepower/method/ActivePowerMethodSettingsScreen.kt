/*
 * Renders a settings screen for choosing and configuring a feed-in limitation method for active
 * power, entirely from a supplied ActivePowerMethodSettingsUiState. The root composable builds a
 * bottom-sheet scaffold from several parts: a top bar, a header, the method content and an apply
 * button. The sheet area shows failure or selection sheets depending on uiState.sheetState. The
 * content branches first on SelectionState and then on the selected FeedInLimitState to show a
 * percent input, a kW input, a zero-export hint or nothing. Every user action is forwarded to one
 * of two listener objects: a click handler for page content and callbacks for sheets. One
 * FocusManager is shared by the inputs, the method button and the apply button, so each of them
 * can clear focus before it acts.
 */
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
import app.norvevex.NorveVexStateTexts
import de.telnevio.installer.R
import app.ui.NumberFormatter
import java.math.RoundingMode
import app.norvevex.NorveVex
import notification.showNotification as SmaNotification
import ui.progress.ClickableProgressIndicator
import textfield.SmaTextField
import app.ui.theme.AppTheme
import app.ui.activepower.SelectionState
import app.ui.activepower.ActivePowerMethodSettingsUiState
import app.ui.activepower.FeedInLimitState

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
    // Clears focus before calling onApplyClick, so a focused input field gets its
    // onFocusChanged(false) callback. The state passed to onApplyClick is the uiState from this
    // button's latest composition, not a value read at click time.
    SmaButton(
        style = AppTheme.buttonStyles.defaultStyle(),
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
    // Picks the sheet body by its concrete subtype. The four failure variants share a title and
    // retry label and differ in description, retry callback and cancel behaviour. The three "get"
    // failures cancel back to the system overview, while the "set" failure only hides the sheet
    // and leaves the user on this screen.
    when (sheet) {
        is SheetState.ActivePowerMethod.GetActivePowerMethodFailure -> {
            // A failure while reading the current method retries that read. Cancelling leaves for
            // the system overview, since the screen has nothing valid to show.
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_get_active_power_method_failure"),
                state = sheet,
                stateTexts = NorveVexStateTexts(R.string.active_power_method_settings_failure_title, R.string.active_power_method_settings_get_failure_description, R.string.active_power_method_settings_try_again, R.string.back_to_system_overview),
                onRetry = sheetClickListener::onRetryGetActivePowerMethodClick,
                onCancel = sheetClickListener::onBackToSystemOverviewClick,
            )
        }
        is SheetState.ActivePowerMethod.GetPercentMethodParamsFailure -> {
            // A failure while reading the percent method's parameters gets its own retry callback,
            // so only those parameters are re-requested.
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_get_percent_method_params_failure"),
                state = sheet,
                stateTexts = NorveVexStateTexts(R.string.active_power_method_settings_failure_title, R.string.active_power_method_settings_get_failure_description, R.string.active_power_method_settings_try_again, R.string.back_to_system_overview),
                onRetry = sheetClickListener::onRetryGetPercentParamsClick,
                onCancel = sheetClickListener::onBackToSystemOverviewClick,
            )
        }
        is SheetState.ActivePowerMethod.GetWattMethodParamsFailure -> {
            // A failure while reading the kW method's parameters; it is handled the same way as
            // the percent case but with the watt-specific retry callback.
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_get_watt_method_params_failure"),
                state = sheet,
                stateTexts = NorveVexStateTexts(R.string.active_power_method_settings_failure_title, R.string.active_power_method_settings_get_failure_description, R.string.active_power_method_settings_try_again, R.string.back_to_system_overview),
                onRetry = sheetClickListener::onRetryGetWattParamsClick,
                onCancel = sheetClickListener::onBackToSystemOverviewClick,
            )
        }
        is SheetState.ActivePowerMethod.SetActivePowerMethodFailure -> {
            // A failure while writing uses the set-failure description and a cancel label. Cancel
            // calls onHideSheetClick, the same callback used when the sheet is dismissed, so the
            // entered values stay on screen for another attempt.
            NorveVex(
                modifier = modifier.testTag("active_power_method_settings.bottom_sheet_set_active_power_method_failure"),
                state = sheet,
                stateTexts = NorveVexStateTexts(R.string.active_power_method_settings_failure_title, R.string.active_power_method_settings_set_failure_description, R.string.active_power_method_settings_try_again, R.string.active_power_method_settings_cancel),
                onRetry = sheetClickListener::onRetrySetActivePowerMethodClick,
                onCancel = sheetClickListener::onHideSheetClick,
            )
        }
        is SheetState.ActivePowerMethod.SelectActivePowerMethod -> {
            // Lists sheet.modes keyed by list index rather than by value, so the keys stay unique
            // even if a mode appears twice. Each row also receives the whole sheet and the sheet
            // callbacks.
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
internal fun ActivePowerMethodSettingsScreen(
    uiState: ActivePowerMethodSettingsUiState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    sheetClickListener: ActivePowerMethodSettingsCallbacks,
) {
    // Read once here and passed down, so the inputs, the method selection button and the apply
    // button all clear the same focus.
    val focusManager = LocalFocusManager.current
    // Always enabled, so the system back gesture never goes straight to the default handling. It
    // calls onBackClick, the same callback as the top bar's back arrow.
    BackHandler(
        enabled = true,
        onBack = contentClickListener::onBackClick,
    )
    // The sheet lambda casts the scaffold's sheet to SheetState.ActivePowerMethod, and any other
    // sheet type renders no content. Dismissing the sheet from outside calls onHideSheetClick.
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
        sheetContent = { sheet -> (sheet as? SheetState.ActivePowerMethod)?.let { ActivePowerMethodSettingsBottomSheet(it, sheetClickListener) } },
        bottomBar = { ActivePowerMethodSettingsApplyButton(contentClickListener, uiState, focusManager) },
        sheetState = uiState.sheetState,
    )
    // Copied to a local val so the smart cast from the is-check can be used for isSetLoading on
    // the next line.
    val contentState = uiState.contentState
    // The blocking indicator appears only in the Data state while isSetLoading is true.
    // InitLoading and Empty never show it; their loading display is handled inside the content
    // instead.
    if (contentState is SelectionState.Data && contentState.isSetLoading) {
        // Emitted after the scaffold in this composable, separately from the scaffold's own slots.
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
    // Back and close are separate callbacks on the content handler; back matches the system back
    // handling set up in the screen.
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
    state: FeedInLimitState.PercentState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    // Only the Data branch shows an input. Error renders an empty column, and Loading shows a
    // spinner in place of the field.
    Column(modifier = modifier) {
        when (state) {
            is FeedInLimitState.PercentState.Data -> {
                // The entered percentage of the rated power in kW
                val kiloWattValue = remember(state.percent, state.maxPlantPowerKW) {
                    // HALF_UP rounds a trailing 5 away from zero, e.g. 2.499975 to 2 places
                    // becomes 2.50 because the third decimal is 9.
                    val roundingMode = RoundingMode.HALF_UP
                    // The field text is parsed here. Empty or non-numeric text, such as "" or
                    // "12,5" (Kotlin's parser does not accept a comma), gives null.
                    val percent = state.percent.toDoubleOrNull()
                    // Shows "-" instead of a kW value when the plant maximum is zero, the text
                    // does not parse, or the percent is zero. Because of the remember keys, this
                    // is recalculated only when the percent text or the maximum power changes.
                    if (state.maxPlantPowerKW == 0.0 || percent == null || percent == 0.0) {
                        "-"
                    } else {
                        // Converts the percentage of the maximum plant power to kW, rounded to 2
                        // places. For example, "33.333" with a maximum of 7.5 gives 33.333 * 7.5 /
                        // 100 = 2.499975, which rounds to 2.50.
                        NumberFormatter.round(percent * state.maxPlantPowerKW / 100, 2, roundingMode)
                    }
                }
                // The field shows state.percent as given and sends every edit to
                // onUpdatePercentValue, so the typed text appears only once the handler puts it
                // back into state. Focus gain and loss are both reported. The Done key only clears
                // focus, and the error text and error styling appear only while
                // hasValidationErrors is true.
                SmaTextField(
                    value = state.percent,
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
                        .takeIf { state.hasValidationErrors },
                    isError = state.hasValidationErrors,
                    suffix = "%",
                )
                // Small gap between the input and its description.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
                // The description receives two arguments: the maximum plant power, formatted with
                // the same NumberFormatter call as in the kW method, and the computed kW value or
                // "-".
                SmaText(
                    text = stringResource(
                        R.string.active_power_method_settings_percent_description,
                        NumberFormatter.format(state.maxPlantPowerKW, 2, 2),
                        kiloWattValue,
                    ),
                    style = AppTheme.typography.caption,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("active_power_method_settings.constant_in_percent_method_description_text"),
                    color = AppTheme.colors.textSecondary,
                )
            }
            is FeedInLimitState.PercentState.Error -> {}
            is FeedInLimitState.PercentState.Loading -> {
                // Shown while the percent method's parameters are loading.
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
    state: FeedInLimitState.KiloWattState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    // Same layout as the percent input: the Data branch shows the field and description, Error
    // renders nothing, and Loading shows a spinner.
    Column(modifier = modifier) {
        when (state) {
            is FeedInLimitState.KiloWattState.Data -> {
                // Formatted once for each maximum power value, not on every recomposition caused
                // by typing.
                val ratedPower = remember(state.maxPlantPowerKW) {
                    NumberFormatter.format(state.maxPlantPowerKW, 2, 2)
                }
                // Like the percent field, it shows state.kiloWatt as given and routes edits and
                // focus changes to the handler. It uses a decimal keyboard, while the percent
                // field uses a number keyboard. There is no derived preview here because the
                // entered value is already in kW.
                SmaTextField(
                    modifier = Modifier
                        .onFocusChanged { contentClickListener.onKiloWattValueFocusChanged(it.isFocused) }
                        .testTag("active_power_method_settings.constant_in_watt_method_text_field"),
                    value = state.kiloWatt,
                    onValueChange = contentClickListener::onUpdateKiloWattValue,
                    label = stringResource(R.string.active_power_method_settings_input_label),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    supportingText = stringResource(R.string.active_power_method_settings_input_error)
                        .takeIf { state.hasValidationErrors },
                    isError = state.hasValidationErrors,
                    suffix = "kW",
                )
                // Small gap between the input and its description.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
                // The description puts only the formatted maximum plant power into the string
                // resource.
                SmaText(
                    text = stringResource(R.string.active_power_method_settings_constant_in_watt_description, ratedPower),
                    style = AppTheme.typography.caption,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("active_power_method_settings.constant_in_watt_method_description_text"),
                    color = AppTheme.colors.textSecondary,
                )
            }
            // Error and Loading are matched by equality, not with an is-check, so they are single
            // object values. The percent state instead matches its Error and Loading with
            // is-checks.
            FeedInLimitState.KiloWattState.Error -> {}
            // Shown while the kW method's parameters are loading.
            FeedInLimitState.KiloWattState.Loading -> {
                // Same loading indicator used in the percent input and the initial content load.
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
    contentState: SelectionState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
    modifier: Modifier,
) {
    // Data shows the method selector followed by that method's settings, InitLoading shows a
    // spinner, and Empty shows an empty column.
    Column(modifier = modifier) {
        // Each SelectionState case decides whether the selector and method content appear at all.
        when (contentState) {
            is SelectionState.Data -> {
                // The button label is chosen from the concrete type of selectionContent. The click
                // clears focus before calling onMethodSelectionClick with the current selection,
                // so a focused input reports losing focus before the selection is requested.
                SmaSelectionButton(
                    modifier = Modifier.testTag("active_power_method_settings.method_selection_button"),
                    title = stringResource(R.string.active_power_method_settings_method_selection),
                    value = stringResource(
                        when (contentState.selectionContent) {
                            is FeedInLimitState.Off -> R.string.active_power_method_settings_no_limitation_method
                            is FeedInLimitState.PercentState -> R.string.active_power_method_settings_percent_method
                            is FeedInLimitState.KiloWattState -> R.string.active_power_method_settings_constant_in_watt_method
                            is FeedInLimitState.ZeroExport -> R.string.active_power_method_settings_zero_export_method
                        }
                    ),
                    onClick = {
                        focusManager.clearFocus()
                        contentClickListener.onMethodSelectionClick(contentState.selectionContent)
                    },
                )
                // Medium gap between the selector and the settings of the selected method.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingMedium))
                // Shows the inputs or the hint that belong to the selected method.
                ActivePowerMethodContent(
                    method = contentState.selectionContent,
                    contentClickListener = contentClickListener,
                    focusManager = focusManager,
                )
            }
            is SelectionState.InitLoading -> {
                // Shown during the first load, before any method is known.
                LoadingIndicator()
            }
            is SelectionState.Empty -> {}
        }
    }
}

/**
 * The header.
 * */
@Composable
private fun ActivePowerMethodSettingsHeader() {
    // The title and description are emitted with no wrapping layout, so their arrangement depends
    // on the parent slot they are placed in.
    SmaText(
        text = stringResource(R.string.active_power_method_settings_main_title),
        style = AppTheme.typography.h2Bold,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("active_power_method_settings.main_title"),
    )
    // Small gap between the main title and the main description.
    Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingSmall))
    // The main description is set in the body12Reg style, below the title.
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
    method: FeedInLimitState,
    contentClickListener: ActivePowerMethodSettingsClickHandler,
    focusManager: FocusManager,
) {
    // Off needs no further settings and renders nothing. ZeroExport has no inputs, only an
    // explanatory hint.
    when (method) {
        is FeedInLimitState.Off -> {}
        is FeedInLimitState.KiloWattState -> {
            // Hands the kW state to its own input composable.
            ConstantInWattMethodContent(method, contentClickListener, focusManager)
        }
        is FeedInLimitState.PercentState -> {
            // Hands the percent state to its own input composable.
            ConstantInPercentMethodContent(method, contentClickListener, focusManager)
        }
        is FeedInLimitState.ZeroExport -> {
            // The zero-export hint has no inputs and no callbacks.
            ZeroExportMethodHint()
        }
    }
}

/**
 * The hint shown for the zero export method.
 * */
@Composable
private fun ZeroExportMethodHint(modifier: Modifier = Modifier) {
    // A default-type notification used as a static hint; it has no action.
    SmaNotification(
        type = SmaNotificationType.Default,
        text = stringResource(R.string.active_power_method_settings_zero_export_hint),
        modifier = modifier.testTag("active_power_method_settings.zero_export_method_hint"),
    )
}
