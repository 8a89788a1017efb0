/*
 * Draws the screen for picking a reactive power meta mode and entering its power factor values,
 * all from one ui state object. The screen composable puts a top bar, the data column, the save
 * button and a bottom sheet in one scaffold. Content clicks go to the callbacks and sheet clicks
 * go to the sheet listener. The sheet holds either a mode list or a submit error that can be
 * retried. While values are being written, a blocking progress indicator is composed after the
 * scaffold, and focus is cleared before each submit or mode pick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import components.SmaSelectionButton
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import listeners.ReactivePowerMetaSheetClickListener
import ui.progress.ClickableProgressIndicator as SmaCircularProgressIndicator
import app.norvevex.NorveVex
import app.norvevex.NorveVexStateTexts
import modetitle.selectedTitle
import notification.showNotification as SmaNotification
import app.powerfactor2.PowerFactorMode
import app.ui.reactivepower.ReactivePowerParamsContent
import reactivepower.ReactivePowerSelectionSheetContent
import common.SmaBottomSheetScaffold as SmaBackdropScaffold
import components.Chip
import installer.ui.TopAppBar
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.theme.AppTheme
import app.ui.theme.LocalDimensions
import reactivepower.settings.ReactivePowerMetaSettingsContentUiState
import reactivepower.settings.ReactivePowerMetaSettingsUiState

/**
 * Takes its whole look from uiState and keeps no state of its own apart from the focus manager it
 * reads from the composition.
 */
@Composable
internal fun ReactivePowerMetaSettingsScreen(
    uiState: ReactivePowerMetaSettingsUiState,
    contentClickListener: ReactivePowerMetaSettingsCallbacks,
    sheetClickListener: ReactivePowerMetaSheetClickListener,
) {
    val focusManager = LocalFocusManager.current
    // The handler is always enabled, so a system back press never leaves the screen by default; it
    // calls onRetry, the same callback as the top bar back arrow.
    BackHandler(enabled = true, onBack = contentClickListener::onRetry)
    // The top bar's close icon is wired to onOpenSettingsSheet. Which sheet is shown follows
    // uiState.sheetState, and dismissing the sheet calls onHideSheetClick.
    SmaBackdropScaffold(
        onSheetDismiss = sheetClickListener::onHideSheetClick,
        topBar = {
            ReactivePowerMetaSettingsTopBar(onBackClick = contentClickListener::onRetry, onCloseClick = contentClickListener::onOpenSettingsSheet)
        },
        content = {
            DataContent(
                contentUiState = uiState.contentState,
                callbacks = contentClickListener,
                uiState = uiState,
                focusManager = focusManager,
            )
        },
        sheetState = uiState.sheetState,
        sheetContent = { sheet ->
            ReactivePowerSettingsBottomSheetContent(sheet, sheetClickListener)
        },
        bottomBar = {
            ReactivePowerMetaSettingsSaveButton(
                uiState = uiState,
                onClick = {
                    focusManager.clearFocus()
                    contentClickListener.submitIfValid(uiState)
                },
            )
        },
    )
    // Blocks the screen while the mode or the power factor values are being written
    with(uiState.contentState) {
        // This when has no else branch, so every PowerFactorMode case must be listed. The absolute
        // and constant modes also block on their own isLoading: if isSetLoading is false but a
        // constant mode is still loading, the indicator still shows. The empty and info modes
        // block only on isSetLoading.
        when (selectionContentState) {
            is PowerFactorMode.PowerFactorAbsolute -> {
                if (isSetLoading || selectionContentState.isLoading) {
                    SmaCircularProgressIndicator(
                        modifier = Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                    )
                }
            }
            is PowerFactorMode.PowerFactorConstant -> {
                if (isSetLoading || selectionContentState.isLoading) {
                    SmaCircularProgressIndicator(
                        modifier = Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                    )
                }
            }
            // These two states carry no loading flag of their own.
            PowerFactorMode.PowerFactorEmpty, PowerFactorMode.PowerFactorInfo -> {
                if (isSetLoading) {
                    SmaCircularProgressIndicator(
                        modifier = Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                    )
                }
            }
        }
    }
}

/**
 * Maps the current sheet state to the sheet's body. Any state other than the submit error and the
 * selection composes nothing.
 */
@Composable
fun ReactivePowerSettingsBottomSheetContent(
    norveVex: SheetState.SheetStateBase,
    sheetClickListener: ReactivePowerMetaSheetClickListener,
) {
    when (norveVex) {
        // Retry calls onRetrySetReactivePowerMetaModeClick, which in ReactivePowerMetaActions
        // hides the sheet and submits again; cancel only hides the sheet. The four string
        // resources supply the title, message, retry and cancel texts.
        SheetState.ErrorSheet.SubmitError -> NorveVex(
            modifier = Modifier.testTag("reactive_power_settings.bottom_sheet_set_reactive_power_failed"),
            state = norveVex,
            onRetry = sheetClickListener::onRetrySetReactivePowerMetaModeClick,
            onCancel = sheetClickListener::onHideSheetClick,
            stateTexts = NorveVexStateTexts(
                R.string.reactive_power_meta_set_failed_title,
                R.string.reactive_power_meta_set_failed_message,
                R.string.reactive_power_meta_set_failed_retry,
                R.string.reactive_power_meta_set_failed_cancel,
            ),
        )
        is SheetState.Content.Selection -> ReactivePowerSelectionSheetContent(
            currentMode = norveVex.mode,
            modes = norveVex.options,
            onModeSelected = sheetClickListener::onSelectedModeChange,
        )
        else -> {}
    }
}

/**
 * Lays out, one under another, the mode button, the power factor inputs for the selected mode and,
 * when requested, the device only hint. It reads contentUiState for display but passes the whole
 * uiState on to submitIfValid.
 */
@Composable
internal fun DataContent(
    contentUiState: ReactivePowerMetaSettingsContentUiState,
    callbacks: ReactivePowerMetaSettingsCallbacks,
    uiState: ReactivePowerMetaSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        // Clearing focus first ends any open edit in the power factor fields before the mode
        // selection starts, and the currently selected mode is passed along with the click.
        SmaSelectionButton(
            modifier = Modifier.testTag("reactive_power_settings.mode_selection_button"),
            title = stringResource(R.string.reactive_power_settings_label),
            value = contentUiState.selectedMode.selectedTitle(),
            onClick = {
                focusManager.clearFocus()
                callbacks.onSelectReactivePowerMetaModeClick(contentUiState.selectedMode)
            },
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.smallPadding))
        // Its submit action clears focus and calls submitIfValid exactly like the save button, so
        // both paths validate the same state.
        ReactivePowerParamsContent(
            reactivePowerSelectionState = contentUiState.selectionContentState,
            submittableAction = {
                focusManager.clearFocus()
                callbacks.submitIfValid(uiState)
            },
            onUpdateAbsQPowerFactorInPercent = callbacks::onPowerFactorInPercentChanged,
            onSelectExcitation = callbacks::onExcitationChanged,
            onUpdatePowerFactor = callbacks::onPowerFactorChanged,
            onAbsQPowerFactorInPercentFocusChanged = callbacks::onAbsQPowerFactorInPercentFocusChanged,
            onConstCosPhiPowerFactorFocusChanged = callbacks::onConstCosPhiPowerFactorFocusChanged,
        )
        // Like the loading check in the screen, this when lists every PowerFactorMode case with no
        // else, so a new mode needs a branch here too.
        if (contentUiState.showDeviceOnlyUserHint) {
            // The gap above the hint depends on which power factor inputs are shown
            val spacing = when (contentUiState.selectionContentState) {
                is PowerFactorMode.PowerFactorConstant, is PowerFactorMode.PowerFactorAbsolute ->
                    LocalDimensions.current.smallPadding
                is PowerFactorMode.PowerFactorEmpty -> LocalDimensions.current.extraSmallSpacing
                is PowerFactorMode.PowerFactorInfo -> LocalDimensions.current.mediumSpacing
            }
            Spacer(modifier = Modifier.height(spacing))
            DeviceOnlyNotification()
        }
    }
}

/**
 * Shows an info notification whose title and text come from the two device only hint strings; it
 * takes no input.
 */
@Composable
fun DeviceOnlyNotification() {
    SmaNotification(
        modifier = Modifier.testTag("reactive_power_settings.device_only_notification"),
        title = stringResource(R.string.reactive_power_settings_meta_mode_device_only_review_hint),
        text = stringResource(R.string.reactive_power_settings_meta_mode_device_only_user_hint),
        type = SmaNotificationType.Info,
    )
}

/** The screen's top bar: back leaves the screen, close asks whether to close the installation. */
@Composable
private fun ReactivePowerMetaSettingsTopBar(onBackClick: () -> Unit, onCloseClick: () -> Unit) = TopAppBar(
    title = stringResource(R.string.reactive_power_meta_top_app_bar_title),
    onBackClick = onBackClick,
    onCloseClick = onCloseClick,
)

/** The screen's apply button. */
@Composable
private fun ReactivePowerMetaSettingsSaveButton(uiState: ReactivePowerMetaSettingsUiState, onClick: () -> Unit) = Chip(
    modifier = Modifier.fillMaxWidth().testTag("reactive_power_settings.apply_button"),
    style = AppTheme.buttonStyles.primary(),
    title = stringResource(R.string.reactive_power_meta_apply),
    onClick = onClick,
)
