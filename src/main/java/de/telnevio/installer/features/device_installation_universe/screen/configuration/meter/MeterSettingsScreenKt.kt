/*
 * Renders the meter settings screen from a MeterSettingsUiState, using its content state and its
 * sheet state. The content column, the bottom button label and the progress overlay are each
 * chosen by the MeterState variant. The bottom sheet's body is chosen by the
 * SheetState.MeterSettings variant. Two handlers split the events: the content listener takes top
 * bar, system back, bottom button and content clicks. The sheet listener takes the sheet's button
 * actions and the sheet's dismissal.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import arrangement.loadingArrangement
import components.ButtonText
import de.telnevio.installer.R
import app.donut.ThemedText as SmaText
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norvevex.NorveVexFromState
import norvevex.resolveStateTexts
import app.ui.meter.MeterSettingsUiState
import ui.progress.ClickableProgressIndicator
import screen.SheetScaffold
import installer.ui.TopAppBar
import app.ui.theme.AppTheme

/**
 * Column with the title and the description of the meter settings screen.
 *
 * @param modifier Optional modifier for styling or layout adjustments.
 */
@Composable
private fun TitleAndDescription(modifier: Modifier = Modifier) {
    val dimensions = AppTheme.dimensionsLocal.current
    val textStyles = AppTheme.shapesLocal.current
    // The bottom padding separates this header from the MainContent that follows it in the Data
    // branch.
    Column(modifier = modifier.padding(bottom = dimensions.getLargeSpacing())) {
        SmaText(
            stringResource(R.string.installer_config_meters_title),
            style = textStyles.styleCaptionPrimary,
            modifier =
                Modifier
                    .padding(top = dimensions.getLargeSpacing())
                    .fillMaxWidth()
                    .testTag("meter_settings.main_title"),
        )

        SmaText(
            stringResource(R.string.installer_meter_settings_desc),
            style = textStyles.styleCaptionWithIcon,
            modifier =
                Modifier
                    .padding(top = dimensions.getLargePadding())
                    .fillMaxWidth()
                    .testTag("meter_settings.main_description"),
        )
    }
}

/**
 * The whole current state goes to onSaveClick, so the handler sees which state was active when the
 * button was pressed.
 */
@Composable
private fun BottomBarButton(
    state: MeterState,
    listener: MeterSettingsSheetEventHandler,
    modifier: Modifier = Modifier,
) {
    // Only the Empty state uses the done label. Data, Error and Loading all show the save label.
    val type =
        when (state) {
            is MeterState.Empty -> R.string.installer_done

            is MeterState.Data, is MeterState.Error, is MeterState.Loading -> R.string.installer_save_settings
        }
    // The click is wired the same way in every state; only the label changes.
    ButtonText(
        style =
        AppTheme.elevationLocal.current.buttonStyle(),
        modifier = modifier.fillMaxWidth().testTag("meter_settings.bottom_bar_button"),
        label = stringResource(type),
        onClick = { listener.onSaveClick(state) },
    )
}

@Composable
private fun MeterSettingsBottomSheet(
    state: SheetState.MeterSettings,
    handler: MeterSettingsEventHandler,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is SheetState.MeterSettings.GetDataFailed -> {
            // Starts from the state's resolved texts and overrides the title, description and
            // primary label; fields not named in copy keep their resolved values.
            val config = state.resolveStateTexts().copy(
                text = R.string.meter_settings_get_data_failed_title,
                supportingText = R.string.meter_settings_get_data_failed_description,
                primaryButtonText = R.string.upgrade_power_class_cancel,
            )

            // Retry re-requests the data, while the secondary action goes to the back handler
            // rather than just hiding the sheet.
            NorveVexFromState(
                state = state,
                primaryAction = handler::onGetDataRetryClick,
                secondaryAction = handler::onGetDataBackClick,
                modifier = modifier.testTag("meter_settings.get_data_failed"),
                text = config,
            )
        }

        is SheetState.MeterSettings.SetMeterFailed -> {
            // Only the title and description are overridden here, so both button labels stay as
            // resolveStateTexts produced them.
            val config = state.resolveStateTexts().copy(
                text = R.string.meter_settings_set_meter_failed_title,
                supportingText = R.string.meter_settings_set_meter_failed_description,
            )

            // Unlike the get-data failure, the secondary action here only hides the sheet.
            NorveVexFromState(
                state = state,
                primaryAction = handler::onSetMeterRetryClick,
                secondaryAction = handler::onHideSheetClick,
                modifier = modifier.testTag("meter_settings.set_meter_failed"),
                text = config,
            )
        }

        is SheetState.MeterSettings.RemoveMeterLoopTypeHint -> {
            // Here the secondary label is replaced, while the primary label stays as resolved.
            val config = state.resolveStateTexts().copy(
                text = R.string.meter_settings_hint_title,
                supportingText = R.string.meter_settings_hint_description,
                secondaryButtonText = R.string.meter_settings_hint_secondary,
            )

            // Continue goes to onRemoveMeterContinueClick; the secondary button dismisses the hint
            // through the same hide handler the scaffold uses.
            NorveVexFromState(
                state = state,
                primaryAction = handler::onRemoveMeterContinueClick,
                secondaryAction = handler::onHideSheetClick,
                modifier = modifier.testTag("meter_settings.remove_meter_loop_type_hint"),
                text = config,
            )
        }

        // The closed-loop sheet is not shown on this screen.
        is SheetState.MeterSettings.ActivePowerLoop -> Unit
    }
}

@Composable
fun MeterSettingsScreen(
    uiState: MeterSettingsUiState,
    contentClickListener: MeterSettingsSheetEventHandler,
    sheetClickListener: MeterSettingsEventHandler,
) {
    val contentState = uiState.contentState
    // Keyed on contentState, so each new content state rebuilds this flag; nothing else writes to
    // it.
    val isLoading = remember(contentState) { mutableStateOf(contentState is MeterState.Loading) }
    // Recomputed only when isLoading flips. For example, Loading to Data switches from
    // loadingArrangement() to Top, but Data to Data (such as an isSubmitting change) keeps Top.
    val contentArrangement =
        remember(isLoading.value) {
            mutableStateOf(if (isLoading.value) loadingArrangement() else Arrangement.Top)
        }

    // Always enabled, so system back goes to the same onBackClick as the top bar's back arrow.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)

    // The top bar and the bottom button are present in every content state, including Loading and
    // Error. Dismissing the sheet routes to the same hide handler as the sheets' own hide buttons.
    SheetScaffold(
        topBar = { MeterSettingsTopBar(contentClickListener) },
        bottomBar = { BottomBarButton(uiState.contentState, contentClickListener) },
        sheetState = uiState.sheetState,
        onDismissRequest = sheetClickListener::onHideSheetClick,
        sheetContent = { MeterSettingsBottomSheet(state = it, handler = sheetClickListener) },
    ) {
        // In the Loading branch nothing is emitted inside this column, so only its arrangement
        // differs.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = contentArrangement.value) {
            // Binding the subject as state smart-casts it, so the Data branch can pass Data's
            // fields to MainContent.
            when (val state = uiState.contentState) {
                is MeterState.Empty ->
                    ErrorContent(
                        title = stringResource(R.string.installer_no_config_title),
                        body = stringResource(R.string.installer_no_config_description),
                        onConfigClick = contentClickListener::onConfigClick,
                        footerText = stringResource(R.string.installer_no_config_footer),
                        modifier = Modifier
                            .testTag("meter_settings.error_no_meters")
                            .fillMaxWidth(),
                    )

                is MeterState.Error -> UnexpectedError(contentClickListener::onReloadClick)
                is MeterState.Loading -> {}
                is MeterState.Data -> {
                    TitleAndDescription()
                    MainContent(
                        state = state,
                        onMeterSelectClick = contentClickListener::selectMeter,
                        onHelpClicked = contentClickListener::onHelpClick,
                        onActiveLoopTypeChange = contentClickListener::onActiveLoopTypeChange,
                    )
                }
            }
        }
    }

    // Emitted after the scaffold, and only for a Data state with isSubmitting set; Loading, Error
    // and Empty never show it.
    if (contentState is MeterState.Data && contentState.isSubmitting) {
        ClickableProgressIndicator()
    }
}

/**
 * Back and close go to separate listener methods; back is the same target as the system
 * BackHandler.
 */
@Composable
private fun MeterSettingsTopBar(
    listener: MeterSettingsSheetEventHandler,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier = modifier.testTag("meter_settings.top_app_bar"),
        title = stringResource(R.string.installer_config_meters_title_topbar),
        onBackClick = listener::onBackClick,
        onCloseClick = listener::onCloseClick,
    )
}
