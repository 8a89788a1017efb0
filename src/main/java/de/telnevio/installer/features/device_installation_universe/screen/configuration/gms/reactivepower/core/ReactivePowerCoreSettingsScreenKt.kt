/*
 * Builds the reactive power settings screen from a ReactivePowerCoreSettingsUiState and sends user
 * input to two action interfaces, one for the main content and one for the bottom sheet.
 * ReactivePowerCoreSettingsScreen gives a bottom-sheet scaffold three slot lambdas made by the
 * private factory functions below. The content slot holds the description, the mode card and the
 * parameter editor. The sheet slot is chosen by the type of the sheet state, and the bottom bar
 * holds the submit button. A blocking progress indicator is drawn after the scaffold, so it covers
 * it, while a set is running or a parameterised mode's values are loading.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.ThemedText as AppText
import app.donut.TitledCard
import app.powerfactor2.PowerFactorMode as ReactivePowerSelectionUiState
import common.SmaBottomSheetScaffold
import de.telnevio.installer.R
import installer.ui.TopAppBar
import reactivepower.core.ReactivePowerCoreSheetAction
import reactivepower.core.ReactivePowerDismissAction
import components.SubmitButton
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import labels.ActivePowerMethodContent
import norvevex.NorveVexFromState
import ui.progress.ClickableProgressIndicator
import app.ui.reactivepower.ReactivePowerParamsContent
import reactivepower.ReactivePowerSelectionSheetContent
import app.ui.theme.AppTheme
import app.reactivepower2.ReactivePowerCoreSettingsContentUiState
import app.reactivepower2.ReactivePowerCoreSettingsUiState

@Composable
internal fun ReactivePowerCoreSettingsScreen(
    uiState: ReactivePowerCoreSettingsUiState,
    contentClickListener: ReactivePowerCoreSettingsActions,
    sheetClickListener: ReactivePowerSettingsSheetActions,
) {
    // The focus manager is read once here and shared by the mode card action and both dismiss
    // actions, so they all act on the same focus owner.
    val bottomSheetController = LocalFocusManager.current
    // System back calls the same handler as the top bar's back arrow, so both ways out behave
    // alike.
    BackHandler(onBack = contentClickListener::showContent)
    // The slots are lambdas built by the factories below. The sheet's visibility comes from
    // uiState.sheetState, and dismissing the sheet calls showEmpty.
    SmaBottomSheetScaffold(
        topBar = {
            TopAppBar(
                modifier = Modifier.testTag("reactive_power_settings.top_app_bar"),
                title = stringResource(R.string.reactive_power_core_settings_title),
                onBackClick = contentClickListener::showContent,
                onCloseClick = contentClickListener::hideContent,
            )
        },
        content =
            reactivePowerScreenContent(
                bottomSheetController,
                contentClickListener,
                uiState,
            ),
        sheetContent =
            reactivePowerCoreSettingsSheetContent(
                sheetClickListener,
            ),
        sheetState = uiState.sheetState,
        onSheetDismiss = sheetClickListener::showEmpty,
        bottomBar =
            reactivePowerCoreSettingsBottomContent(
                bottomSheetController,
                contentClickListener,
                uiState,
            ),
    )
    // Blocks the screen while a mode is being set or the selected parameters are still loading.
    when (val selectionContentState = uiState.contentState.selectionContentState) {
        is ReactivePowerSelectionUiState.PowerFactorConstant -> {
            // For a constant power factor, the overlay is shown while a mode set is running or
            // while this mode's own parameters are still loading.
            if (uiState.contentState.isSetLoading || selectionContentState.isLoading) {
                ClickableProgressIndicator(
                    Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                )
            }
        }

        is ReactivePowerSelectionUiState.PowerFactorAbsolute -> {
            // Absolute power factor follows the same rule as the constant case: the overlay shows
            // if either a pending set or its own parameter load is active.
            if (uiState.contentState.isSetLoading || selectionContentState.isLoading) {
                ClickableProgressIndicator(
                    Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                )
            }
        }

        // The empty and info states have no loading flag of their own, so only a pending set can
        // block the screen here.
        ReactivePowerSelectionUiState.PowerFactorEmpty, ReactivePowerSelectionUiState.PowerFactorInfo -> {
            if (uiState.contentState.isSetLoading) {
                ClickableProgressIndicator(
                    Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                )
            }
        }
    }
}

/**
 * Wraps the data content as a scaffold slot (the main description above it).
 */
private fun reactivePowerScreenContent(
    bottomSheetController: FocusManager,
    contentClickListener: ReactivePowerCoreSettingsActions,
    uiState: ReactivePowerCoreSettingsUiState,
): @Composable () -> Unit =
    {
        MainDescription()
        Spacer(Modifier.height(AppTheme.dimensions.largeSpacing))
        DataContent(
            contentState = uiState.contentState,
            contentClickListener = contentClickListener,
            uiState = uiState,
            bottomSheetController = bottomSheetController,
        )
    }

/**
 * Stacks the mode card and the parameter editor in a top-aligned, start-aligned column. The card's
 * subtitle is the label of contentState.selectedMode, so it updates whenever the selected mode in
 * the state changes.
 */
@Composable
private fun DataContent(
    contentState: ReactivePowerCoreSettingsContentUiState,
    contentClickListener: ReactivePowerCoreSettingsActions,
    uiState: ReactivePowerCoreSettingsUiState,
    bottomSheetController: FocusManager,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Tapping the card runs ReactivePowerCoreSheetAction, which gets the focus manager, the
        // content actions and the current content state.
        TitledCard(
            title = stringResource(R.string.power_factor_settings),
            subtitle = ActivePowerMethodContent.label(contentState.selectedMode),
            onCardClicked =
                ReactivePowerCoreSheetAction(
                    focusManager = bottomSheetController,
                    viewModelProvider = contentClickListener,
                    contentState = contentState,
                ),
            modifier = Modifier.testTag("reactive_power_settings.mode_selection_button"),
        )
        Spacer(Modifier.height(AppTheme.dimensions.largeSpacing))
        // The editor's submit action is a ReactivePowerDismissAction built from the same focus
        // manager, actions and UI state as the apply button's, so submitting from the editor
        // matches pressing apply. Value edits and focus changes go to contentClickListener.
        ReactivePowerParamsContent(
            reactivePowerSelectionState = contentState.selectionContentState,
            submittableAction =
                ReactivePowerDismissAction(
                    bottomSheetController,
                    contentClickListener,
                    uiState,
                ),
            onUpdatePowerFactor = contentClickListener::showError,
            onSelectExcitation = contentClickListener::showExcitation,
            onConstCosPhiPowerFactorFocusChanged = contentClickListener::setEnabled,
            onUpdateAbsQPowerFactorInPercent = contentClickListener::showTitle,
            onAbsQPowerFactorInPercentFocusChanged = contentClickListener::setLoading,
        )
    }
}

/**
 * Returns the sheet slot as a lambda that takes the scaffold's current sheet state, so what is
 * drawn is decided each time the scaffold calls it.
 */
private fun reactivePowerCoreSettingsSheetContent(
    sheetClickListener: ReactivePowerSettingsSheetActions,
): @Composable (SheetState.SheetStateBase) -> Unit =
    { sheetState ->
        ReactivePowerSettingsBottomSheetContent(
            sheetState = sheetState,
            sheetClickListener = sheetClickListener,
        )
    }

@Composable
private fun ReactivePowerSettingsBottomSheetContent(
    sheetState: SheetState.SheetStateBase,
    sheetClickListener: ReactivePowerSettingsSheetActions,
) {
    // Only two sheet states draw anything: the mode picker, where choosing a mode calls showMode,
    // and the set-failed sheet, where retry calls showLoading and cancel calls showEmpty. Any
    // other state renders nothing.
    when (sheetState) {
        is SheetState.ModeSheet.Content ->
            ReactivePowerSelectionSheetContent(
                currentMode = sheetState.currentlySelectedMode,
                modes = sheetState.modes,
                onModeSelected = sheetClickListener::showMode,
            )

        is SheetState.Content.SetFailed ->
            NorveVexFromState(
                sheetState = sheetState,
                onRetry = sheetClickListener::showLoading,
                onCancel = sheetClickListener::showEmpty,
                modifier = Modifier.testTag("reactive_power_settings.bottom_sheet_set_reactive_power_failed"),
            )

        else -> Unit
    }
}

/**
 * The bottom bar is a single submit button whose click action is built fresh from the current
 * uiState on each composition of this slot.
 */
private fun reactivePowerCoreSettingsBottomContent(
    bottomSheetController: FocusManager,
    contentClickListener: ReactivePowerCoreSettingsActions,
    uiState: ReactivePowerCoreSettingsUiState,
): @Composable () -> Unit =
    {
        SubmitButton(
            onClick =
                ReactivePowerDismissAction(
                    bottomSheetController,
                    contentClickListener,
                    uiState,
                ),
            modifier = Modifier.testTag("reactive_power_settings.apply_button"),
        )
    }

/**
 * Full-width body text that explains the power factor setting and sits at the top of the content
 * slot.
 */
@Composable
private fun MainDescription(modifier: Modifier = Modifier) {
    AppText(
        stringResource(R.string.power_factor_description),
        style = AppTheme.typography.body,
        modifier = Modifier.fillMaxWidth().testTag("reactive_power_settings.main_description"),
    )
}
