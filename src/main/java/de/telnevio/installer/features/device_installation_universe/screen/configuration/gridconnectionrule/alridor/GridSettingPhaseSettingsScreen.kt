/*
 * Builds the grid setting phase screen, where a phase is picked for each listed device, plus the
 * error sheets that go with it. GridSettingPhaseSettingsScreen reads a GridPhaseState and passes
 * its parts to GradientBoxes: a top bar, a continue button, the sheet state and a content column.
 * The column holds a Header and, only in the Ready state, one TreeViewContent per device config.
 * Each item lists DeviceChoiceChips, and a tapped chip reports the device's componentId and the
 * chosen phase back to the content listener. Sheet buttons go to a separate sheet listener, and a
 * full-screen indicator is drawn while a Ready state is saving.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.telnevio.apps.android.compose.ui.component.SmaChoiceChip
import de.telnevio.apps.android.compose.ui.component.SmaChoiceChipSize
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.SystemManagerBadge
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItem
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemAction
import app.donut.SmaButton
import app.donut.ThemedText as SmaText
import device.devicePainter
import device.loadingArrangement
import devicename.formatDeviceName
import devicename.formatDeviceNames
import app.callback.UiDeviceGridSettingPhaseConfig
import app.gridsettings.model.GridSettingPhaseId
import grid.settings.model.GridSettingPhase
import loading.BlockingLoadingIndicator as FullScreenLoadingIndicator
import norvevex.NorveVexFromState
import app.norvevex.NorveVexStateTexts
import phasestate.GridPhaseState
import phasestate.GridPhaseStateSealed
import installer.ui.GradientBoxes
import installer.ui.TopAppBar
import sheettexts.currentDeviceFailureTexts
import sheettexts.dataLostTexts
import sheettexts.subDeviceFailureTexts
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import text.asString

/**
 * Draws one device as an expandable tree item that is handed the Collapsed expand state. The
 * device name is the title, the serial number is the subtitle and the device image is the icon.
 * Its expanded content is the phase chip list, which is given the config's selected phase id and
 * phase set.
 */
@Composable
fun TreeViewContent(
    config: UiDeviceGridSettingPhaseConfig,
    onSelect: (GridSettingPhase) -> Unit,
    modifier: Modifier,
) {
    val deviceInformation = config.deviceInformation
    // Only system managers get the trailing badge
    val trailingContent: (@Composable () -> Unit)? =
        if (config.isSystemManager) {
            { SystemManagerBadge() }
        } else {
            null
        }
    // The serial number is inserted into a formatted string resource, so the subtitle text comes
    // from the resource and not from code.
    TreeViewItem(
        title = deviceInformation.deviceName.asString(),
        subtitle = stringResource(R.string.grid_phase_serial_number, deviceInformation.serialNumber),
        action = TreeViewItemAction.Expandable(trailingContent, TreeViewItemAction.ExpandState.Collapsed),
        modifier = modifier,
        icon = devicePainter(deviceInformation.deviceImage),
        content = {
            DeviceChoiceChips(
                selectedPhaseName = config.selectedPhaseId,
                phases = config.gridSettingPhases,
                onSelect = onSelect,
            )
        },
    )
}

/**
 * Stacks a primary title above a secondary description, with the description pushed down by the
 * theme's medium padding. Both texts carry fixed test tags.
 */
@Composable
fun Header(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        SmaText(
            modifier = Modifier.testTag("grid_setting_phase_settings.header_main_title_text"),
            text = stringResource(R.string.grid_phase_header_title),
            style = LocalTextStyles.current.titlePrimary,
        )
        SmaText(
            modifier =
                Modifier
                    .padding(top = LocalDimensions.current.mediumPadding)
                    .testTag("grid_setting_phase_settings.header_main_description_text"),
            text = stringResource(R.string.grid_phase_header_description),
            style = LocalTextStyles.current.bodySecondary,
        )
    }
}

/**
 * Draws one full-width chip per phase, with the theme's small spacing between them. A chip is
 * selected when its phase id equals selectedPhaseName, so a null selection leaves every chip
 * unselected.
 */
@Composable
fun DeviceChoiceChips(
    selectedPhaseName: GridSettingPhaseId?,
    phases: Set<GridSettingPhase>,
    modifier: Modifier = Modifier,
    onSelect: (GridSettingPhase) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.smallSpacing),
    ) {
        // The index comes from the Set's iteration order, so the chip test tags follow that order.
        // For example, the third phase gets a tag ending in phase_2_choice_chip.
        phases.forEachIndexed { index, phase ->
            val tag = "grid_setting_phase_settings.device_config_item_phase_${index}_choice_chip"
            // A phase without a name falls back to showing the raw value of its id.
            val label = phase.name ?: phase.gridSettingPhaseId.value
            val isSelected = selectedPhaseName == phase.gridSettingPhaseId
            SmaChoiceChip(
                label,
                Modifier.fillMaxWidth().testTag(tag),
                0,
                0,
                size = SmaChoiceChipSize.Medium,
                contentAlignment = Alignment.CenterStart,
                isSelected = isSelected,
                onClick = { onSelect(phase) },
            )
        }
    }
}

/**
 * Full-width continue button that forwards clicks to the content listener's onContinueClick. No
 * enabled flag is passed here.
 */
@Composable
fun GridSettingPhaseSettingsBottomBar(
    contentClickListener: GridSettingPhaseSettingsContentListener,
    modifier: Modifier = Modifier,
) {
    SmaButton(
        modifier = modifier.fillMaxWidth().testTag("grid_setting_phase_settings.apply_button"),
        style = LocalButtonStyles.current.primary,
        text = stringResource(R.string.config_continue),
        onClick = contentClickListener::onContinueClick,
    )
}

/**
 * Picks the sheet body for each SheetState.GridSettings variant. Every branch builds a
 * NorveVexFromState from the sheet state, two listener callbacks, a branch-specific test tag and
 * the texts for that case.
 */
@Composable
fun GridSettingPhaseSettingsBottomSheet(
    sheetState: SheetState.GridSettings,
    onClick: GridSettingPhaseSettingsListener,
    modifier: Modifier = Modifier,
) {
    // The callbacks are matched to the failure. Set failures retry the set, and get failures retry
    // the get. For the current device, the second button goes back to the system overview. For
    // failed sub-devices, it confirms when setting and hides the sheet when getting. The
    // confirming failure offers confirm again or proceed, and the data-lost hint offers going back
    // with data loss or hiding the sheet. Sub-device texts get a formatted device list with false
    // for the multiple variants, or a single formatted name with true.
    when (sheetState) {
        is SheetState.GridSettings.SetGridSettingsCurrentDeviceFailure ->
            NorveVexFromState(
                sheetState,
                onClick::onRetrySetGridSettingsClick,
                onClick::onBackToSystemOverviewClick,
                modifier.testTag("grid_setting_phase_settings.set_grid_settings_current_device_failure"),
                NorveVexStateTexts(
                    title = R.string.grid_phase_write_failed_title,
                    description = R.string.grid_phase_write_failed_text,
                    actionText = R.string.grid_phase_write_try_again,
                    hideText = R.string.grid_phase_write_back_to_overview,
                ),
            )

        is SheetState.GridSettings.SetGridSettingsMultipleSubDeviceFailure ->
            NorveVexFromState(
                sheetState,
                onClick::onRetrySetGridSettingsClick,
                onClick::onRetrySetConfirmGridSettingsClick,
                modifier.testTag("grid_setting_phase_settings.set_grid_settings_multiple_sub_device_failure"),
                subDeviceFailureTexts(formatDeviceNames(sheetState.devices), false),
            )

        is SheetState.GridSettings.SetGridSettingsSingleSubDeviceFailure ->
            NorveVexFromState(
                sheetState,
                onClick::onRetrySetGridSettingsClick,
                onClick::onRetrySetConfirmGridSettingsClick,
                modifier.testTag("grid_setting_phase_settings.set_grid_settings_single_sub_device_failure"),
                subDeviceFailureTexts(formatDeviceName(sheetState.device), true),
            )

        is SheetState.GridSettings.SetGridSettingsAnyDeviceConfirmingFailure ->
            NorveVexFromState(
                sheetState,
                onClick::onRetrySetConfirmGridSettingsClick,
                onClick::onProceedClick,
                modifier.testTag("grid_setting_phase_settings.set_grid_settings_any_device_confirming_failure"),
                NorveVexStateTexts(
                    title = R.string.grid_phase_not_confirmed_title,
                    description = R.string.grid_phase_not_confirmed_text,
                    actionText = R.string.grid_phase_confirm_again,
                    hideText = R.string.grid_phase_proceed,
                ),
            )

        is SheetState.GridSettings.GridSettingsDataLostHint ->
            NorveVexFromState(
                sheetState,
                onClick::onBackWithDataLostClick,
                onClick::onHideSheetClick,
                modifier.testTag("grid_setting_phase_settings.bottom_sheet_grid_settings_data_lost_hint"),
                dataLostTexts(),
            )

        is SheetState.GridSettings.GetGridSettingsCurrentDeviceFailure ->
            NorveVexFromState(
                sheetState,
                onClick::onRetryGetGridSettingsClick,
                onClick::onBackToSystemOverviewClick,
                modifier.testTag("grid_setting_phase_settings.get_grid_settings_current_device_failure"),
                currentDeviceFailureTexts(),
            )

        is SheetState.GridSettings.GetGridSettingsMultipleSubDeviceFailure ->
            NorveVexFromState(
                sheetState,
                onClick::onRetryGetGridSettingsClick,
                onClick::onHideSheetClick,
                modifier.testTag("grid_setting_phase_settings.get_grid_settings_multiple_sub_device_failure"),
                subDeviceFailureTexts(formatDeviceNames(sheetState.devices), false),
            )

        is SheetState.GridSettings.GetGridSettingsSingleSubDeviceFailure ->
            NorveVexFromState(
                sheetState,
                onClick::onRetryGetGridSettingsClick,
                onClick::onHideSheetClick,
                modifier.testTag("grid_setting_phase_settings.get_grid_settings_single_sub_device_failure"),
                subDeviceFailureTexts(formatDeviceName(sheetState.device), true),
            )
    }
}

/**
 * Root composable of the screen. It derives its loading flag and layout arrangement from the state
 * and wires both listeners into GradientBoxes.
 */
@Composable
fun GridSettingPhaseSettingsScreen(
    uiState: GridPhaseState,
    contentClickListener: GridSettingPhaseSettingsContentListener,
    sheetClickListener: GridSettingPhaseSettingsListener,
) {
    val state = uiState.state
    // Remembered with state as its key, so the flag is recomputed only when a different state
    // value arrives. It is true only for the Loading state.
    val isLoading by remember(state) { mutableStateOf(state is GridPhaseStateSealed.Loading) }
    // Vertical arrangement of the content, recomputed whenever the loading flag changes
    val verticalArrangement =
        remember(isLoading) {
            // Loading uses the shared loadingArrangement, and every other state stacks content
            // from the top.
            mutableStateOf<Arrangement.Vertical>(
                if (isLoading) Arrangement.loadingArrangement else Arrangement.Top,
            )
        }

    // The handler is always enabled. System back therefore takes the same onBackClick path as the
    // top bar's back arrow and never falls through to default back behaviour.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)

    // GradientBoxes owns showing the sheet. It passes the current sheet state into sheetContent
    // and reports dismissal through the sheet listener's onHideSheetClick.
    GradientBoxes(
        topBar = { GridSettingPhaseSettingsTopBar(contentClickListener) },
        bottomBar = { GridSettingPhaseSettingsBottomBar(contentClickListener) },
        sheetState = uiState.sheetState,
        onHideSheetClick = sheetClickListener::onHideSheetClick,
        sheetContent = { sheetState ->
            GridSettingPhaseSettingsBottomSheet(sheetState, sheetClickListener)
        },
        content = {
            Column(verticalArrangement = verticalArrangement.value) {
                // The header is always shown. Device items appear only when the state casts to
                // Ready, so Loading and other states show just the header. Each config entry is
                // taken apart into componentId and config, and componentId is captured in the
                // onSelect lambda so the listener knows which device the chosen phase belongs to.
                Header()
                (uiState.state as? GridPhaseStateSealed.Ready)?.deviceConfigs?.forEach { (componentId, config) ->
                    TreeViewContent(
                        config = config,
                        onSelect = { phase -> contentClickListener.onGridSettingPhaseSelect(componentId, phase) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
    )

    // The blocking indicator is emitted after GradientBoxes and only while a Ready state reports
    // isSaving. Any other state shows no indicator here.
    if (state is GridPhaseStateSealed.Ready && state.isSaving) {
        FullScreenLoadingIndicator()
    }
}

/**
 * Top bar with a fixed title string. Back and close go to different methods on the content
 * listener.
 */
@Composable
fun GridSettingPhaseSettingsTopBar(
    listener: GridSettingPhaseSettingsContentListener,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier = modifier.testTag("grid_setting_phase_settings.top_app_bar"),
        onBackClick = listener::onBackClick,
        onCloseClick = listener::onCloseClick,
        title = stringResource(R.string.grid_phase_title),
    )
}
