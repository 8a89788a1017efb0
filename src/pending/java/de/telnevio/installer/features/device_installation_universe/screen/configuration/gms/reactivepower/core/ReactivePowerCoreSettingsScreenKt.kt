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
import components.SubmitButton
import components.TitledCard
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import labels.ActivePowerMethodContent
import norvevex.NorveVexFromState
import ui.progress.ClickableProgressIndicator
import app.ui.reactivepower.ReactivePowerParamsContent
import reactivepower.ReactivePowerSelectionSheetContent
import installer.ui.GradientBoxes
import selectionstate.ReactivePowerSelectionUiState
import app.ui.theme.AppTheme
import app.reactivepower2.ReactivePowerCoreSettingsContentUiState
import app.reactivepower2.ReactivePowerCoreSettingsUiState

@Composable
internal fun ReactivePowerCoreSettingsScreen(
    uiState: ReactivePowerCoreSettingsUiState,
    contentClickListener: ReactivePowerCoreSettingsActions,
    sheetClickListener: ReactivePowerSettingsSheetActions,
) {
    // This is the focus manager, not a sheet controller; it is passed down so actions that open
    // the sheet or submit can first clear focus from the parameter input fields.
    val bottomSheetController = LocalFocusManager.current
    // Back presses go to the actions handler instead of popping directly, so it can decide whether
    // to close the sheet or leave the screen.
    BackHandler(onBack = contentClickListener::onBackClick)
    GradientBoxes.BottomSheet(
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
        contentState =
            reactivePowerCoreSettingsContent(
                contentClickListener,
            ),
        contentStateTitleResolver = { sheetTitleResolver(it) },
        onHideSheetClick = sheetClickListener::onHideSheetClick,
        bottomContent =
            reactivePowerCoreSettingsBottomContent(
                bottomSheetController,
                contentClickListener,
                uiState,
            ),
    )
    // Blocks the screen while a mode is being set or the selected parameters are still loading.
    when (val selectionContentState = uiState.contentState.selectionContentState) {
        is ReactivePowerSelectionUiState.PowerFactorConstant -> {
            // Parameter modes also wait for their own parameters to load, so the overlay shows
            // while either a mode change is being set or the selected mode's values are still
            // arriving.
            if (uiState.contentState.isSetLoading || selectionContentState.isLoading) {
                ClickableProgressIndicator(
                    Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                )
            }
        }

        is ReactivePowerSelectionUiState.PowerFactorAbsolute -> {
            if (uiState.contentState.isSetLoading || selectionContentState.isLoading) {
                ClickableProgressIndicator(
                    Modifier.testTag("reactive_power_settings.blocking_loading_indicator"),
                )
            }
        }

        // The empty and info states have no parameters of their own to load, so only a pending
        // mode change blocks the screen here.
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
 * Wraps the data content as a scaffold slot; the slot's own argument is ignored.
 */
private fun reactivePowerScreenContent(
    bottomSheetController: FocusManager,
    contentClickListener: ReactivePowerCoreSettingsActions,
    uiState: ReactivePowerCoreSettingsUiState,
): GradientBoxes.GradientScaffoldWithBottomSheetContent =
    { _ ->
        DataContent(
            contentState = uiState.contentState,
            contentClickListener = contentClickListener,
            uiState = uiState,
            bottomSheetController = bottomSheetController,
        )
    }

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
        // Tapping the card opens mode selection; the subtitle shows the current mode's label.
        TitledCard(
            title = stringResource(R.string.power_factor_settings),
            subtitle = ActivePowerMethodContent.label(contentState.selectedMode),
            onClick =
                reactivePowerCoreSheetAction(
                    bottomSheetController = bottomSheetController,
                    contentClickListener = contentClickListener,
                    contentState = contentState,
                ),
            modifier = Modifier.testTag("reactive_power_settings.mode_selection_button"),
        )
        Spacer(Modifier.height(AppTheme.dimensions.largeSpacing))
        // Parameter edits and focus changes go straight to the actions handler, which owns
        // validation of the entered values.
        ReactivePowerParamsContent(
            reactivePowerSelectionState = contentState.selectionContentState,
            submittableAction =
                reactivePowerDismissAction(
                    bottomSheetController = bottomSheetController,
                    contentClickListener = contentClickListener,
                    uiState = uiState,
                ),
            onUpdatePowerFactor = contentClickListener::onUpdatePowerFactor,
            onSelectExcitation = contentClickListener::onUpdateExcitation,
            onConstCosPhiPowerFactorFocusChanged = contentClickListener::onConstCosPhiPowerFactorFocusChanged,
            onUpdateAbsQPowerFactorInPercent = contentClickListener::onUpdateAbsQPowerFactorInPercent,
            onAbsQPowerFactorInPercentFocusChanged = contentClickListener::onAbsQPowerFactorInPercentFocusChanged,
        )
    }
}

/**
 * The sheet slot's second argument is ignored; only the sheet state picks the sheet body.
 */
private fun reactivePowerCoreSettingsSheetContent(
    sheetClickListener: ReactivePowerSettingsSheetActions,
): GradientBoxes.GradientScaffoldWithBottomSheetSheetContent =
    { sheetState, _ ->
        ReactivePowerSettingsBottomSheetContent(
            sheetState = sheetState,
            sheetClickListener = sheetClickListener,
        )
    }

@Composable
private fun ReactivePowerSettingsBottomSheetContent(
    sheetState: SheetState.Content,
    sheetClickListener: ReactivePowerSettingsSheetActions,
) {
    // Only the selection and set-failed sheet contents exist; a failed set offers retry of the
    // same mode change or hides the sheet.
    when (sheetState) {
        is SheetState.Content.Selection ->
            ReactivePowerSelectionSheetContent(
                currentMode = sheetState.mode,
                modes = sheetState.modes,
                onModeSelected = sheetClickListener::onSelectedModeChange,
            )

        is SheetState.Content.SetFailed ->
            NorveVexFromState(
                sheetState = sheetState,
                onRetry = sheetClickListener::onRetrySetReactivePowerCoreModeClick,
                onCancel = sheetClickListener::onHideSheetClick,
                modifier = Modifier.testTag("reactive_power_settings.bottom_sheet_set_reactive_power_failed"),
            )
    }
}

/**
 * The empty state replaces the whole content with a retry prompt that reloads the settings; every
 * other state shows the description block.
 */
private fun reactivePowerCoreSettingsContent(
    contentClickListener: ReactivePowerCoreSettingsActions,
): GradientBoxes.GradientScaffoldWithBottomSheetContentState.WithContentState =
    { contentState, modifier ->
        when (contentState) {
            is ReactivePowerSelectionUiState.PowerFactorEmpty -> {
                EmptyState(
                    image = R.drawable.empty_state_questionmark,
                    title = R.string.no_settings_available,
                    description = R.string.power_factor_settings_not_available,
                    buttonText = R.string.retry,
                    onClick = contentClickListener::onReloadClick,
                    modifier = modifier,
                )
            }

            else -> {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    MainDescription()

                    Spacer(Modifier.height(AppTheme.dimensions.largeSpacing))

                    ReactivePowerDescriptionCard(
                        ui = contentState,
                        getReactivePowerLabel = untilResultStringResource { ReactivePowerLabelMapper.map(it) },
                        getPowerFactorLabel = untilResultStringResource { PowerFactorLabelMapper.map(it as EnrichedPowerFactorModeUiState) },
                    )

                    Spacer(Modifier.height(AppTheme.dimensions.largeSpacing))

                    PowerFactorDescriptionTitle()
                }
            }
        }
    }

/**
 * The bottom submit button and the parameter fields' submit action both use the same dismiss
 * action, so keyboard submit and button tap behave identically.
 */
private fun reactivePowerCoreSettingsBottomContent(
    bottomSheetController: FocusManager,
    contentClickListener: ReactivePowerCoreSettingsActions,
    uiState: ReactivePowerCoreSettingsUiState,
): GradientBoxes.GradientScaffoldWithBottomSheetContent =
    { modifier ->
        SubmitButton(
            onClick =
                reactivePowerDismissAction(
                    bottomSheetController = bottomSheetController,
                    contentClickListener = contentClickListener,
                    uiState = uiState,
                ),
            modifier = modifier,
        )
    }

@Composable
private fun sheetTitleResolver(contentState: ReactivePowerSelectionUiState?): String? {
    return when (contentState) {
        is ReactivePowerSelectionUiState.PowerFactorAbsolute, is ReactivePowerSelectionUiState.PowerFactorConstant -> null
        else -> stringResource(R.string.power_factor_mode)
    }
}

@Composable
private fun MainDescription(modifier: Modifier = Modifier) {
    AppText(
        stringResource(R.string.power_factor_description),
        textStyle = AppTheme.textStyles.body,
        modifier = Modifier.fillMaxWidth().testTag("reactive_power_settings.main_description"),
    )
}
