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
import card.TitledCard
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import listener.ReactivePowerMetaContentClickListener
import listener.ReactivePowerMetaSheetClickListener
import loading.SmaCircularProgressIndicator
import app.norvevex.NorveVex
import modetitle.selectedTitle
import notification.SmaNotification
import app.powerfactor2.PowerFactorMode
import app.ui.reactivepower.ReactivePowerParamsContent
import reactivepowercontent.ReactivePowerSelectionSheetContent
import scaffold.SmaBackdropScaffold
import app.ui.theme.LocalDimensions
import reactivepower.settings.ReactivePowerMetaSettingsContentUiState
import reactivepower.settings.ReactivePowerMetaSettingsUiState

/**
 * Lays out the mode card, power factor inputs and save button in a backdrop scaffold, with a
 * blocking loading indicator drawn on top while values are written.
 */
@Composable
internal fun ReactivePowerMetaSettingsScreen(
    uiState: ReactivePowerMetaSettingsUiState,
    contentClickListener: ReactivePowerMetaContentClickListener,
    sheetClickListener: ReactivePowerMetaSheetClickListener,
) {
    val focusManager = LocalFocusManager.current
    // Back is always intercepted, so system back takes the same path as the top bar back button.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)
    SmaBackdropScaffold(
        onHideSheetsClick = sheetClickListener::onHideSheetClick,
        stickyContent = {
            ReactivePowerMetaSettingsTopBar(onBackClick = contentClickListener::onBackClick)
        },
        metaContent = {
            DataContent(
                contentUiState = uiState.contentState,
                callbacks = contentClickListener,
                uiState = uiState,
                focusManager = focusManager,
            )
        },
        visibleSheetData = uiState.sheetState,
        onSheetDismissed = {},
        sheetContent = { sheet ->
            ReactivePowerSettingsBottomSheetContent(sheet, sheetClickListener)
        },
        sheetControllerContent = {
            ReactivePowerMetaSettingsSaveButton(
                uiState = uiState,
                onClick = {
                    focusManager.clearFocus()
                    contentClickListener.onSaveClick(uiState)
                },
            )
        },
    )
    // Blocks the screen while the mode or the power factor values are being written
    with(uiState.contentState) {
        // Absolute and constant power factor modes also block while their own values are loading;
        // empty and info modes block only on the mode write.
        when (powerFactor) {
            is PowerFactorMode.PowerFactorAbsolute -> {
                if (isSetLoading || powerFactor.isLoading) {
                    SmaCircularProgressIndicator(
                        modifier = Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                    )
                }
            }
            is PowerFactorMode.PowerFactorConstant -> {
                if (isSetLoading || powerFactor.isLoading) {
                    SmaCircularProgressIndicator(
                        modifier = Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                    )
                }
            }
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

@Composable
fun ReactivePowerSettingsBottomSheetContent(
    norveVex: SheetState.Content,
    sheetClickListener: ReactivePowerMetaSheetClickListener,
) {
    // Only failure and selection sheets exist; a failure offers retry or dismiss, and a selection
    // reports the picked mode.
    when (norveVex) {
        is SheetState.Content.Failed -> NorveVex(
            modifier = Modifier.testTag("reactive_power_settings.bottom_sheet_set_reactive_power_failed"),
            state = norveVex,
            onClickRetry = sheetClickListener::onRetrySetReactivePowerMetaModeClick,
            onClickDismiss = sheetClickListener::onHideSheetClick,
        )
        is SheetState.Content.Selection -> ReactivePowerSelectionSheetContent(
            selectedMode = norveVex.mode,
            options = norveVex.options,
            onOptionClick = sheetClickListener::onSelectedModeChange,
        )
    }
}

/**
 * Scrollable body of the screen: the mode card opens the selection sheet, and the power factor
 * inputs pass their edits and focus changes to the callbacks.
 */
@Composable
internal fun DataContent(
    contentUiState: ReactivePowerMetaSettingsContentUiState,
    callbacks: ReactivePowerMetaContentClickListener,
    uiState: ReactivePowerMetaSettingsUiState,
    focusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        TitledCard(
            modifier = Modifier.testTag("reactive_power_settings.mode_selection_button"),
            title = stringResource(R.string.reactive_power_settings_label),
            subtitle = contentUiState.selectedMode.selectedTitle(),
            onClick = {
                focusManager.clearFocus()
                callbacks.onSelectReactivePowerMetaModeClick(contentUiState.selectedMode)
            },
        )
        Spacer(modifier = Modifier.height(LocalDimensions.current.smallPadding))
        ReactivePowerParamsContent(
            powerFactor = contentUiState.powerFactor,
            onDone = {
                focusManager.clearFocus()
                callbacks.onSaveClick(uiState)
            },
            onUpdateAbsQPowerFactorInPercent = callbacks::onUpdateAbsQPowerFactorInPercent,
            onUpdateExcitation = callbacks::onUpdateExcitation,
            onUpdatePowerFactor = callbacks::onUpdatePowerFactor,
            onAbsQPowerFactorInPercentFocusChanged = callbacks::onAbsQPowerFactorInPercentFocusChanged,
            onConstCosPhiPowerFactorFocusChanged = callbacks::onConstCosPhiPowerFactorFocusChanged,
        )
        // The device-only hint shows only when the content state asks for it and is placed below
        // the power factor inputs.
        if (contentUiState.showDeviceOnlyUserHint) {
            // The gap above the hint depends on which power factor inputs are shown
            val spacing = when (contentUiState.powerFactor) {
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

@Composable
fun DeviceOnlyNotification() {
    SmaNotification(
        modifier = Modifier.testTag("reactive_power_settings.device_only_notification"),
        title = stringResource(R.string.reactive_power_settings_meta_mode_device_only_review_hint),
        message = stringResource(R.string.reactive_power_settings_meta_mode_device_only_user_hint),
        type = SmaNotificationType.Info,
    )
}
