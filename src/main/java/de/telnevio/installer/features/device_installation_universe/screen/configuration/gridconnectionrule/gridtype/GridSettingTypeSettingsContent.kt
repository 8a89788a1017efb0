/*
 * Renders the grid type step inside ScreenContainer: a top bar, a continue chip, a
 * leave-confirmation sheet and a scrolling list of devices, each with its grid type radio rows.
 * Bar and back callbacks are wrappers built from actions, and sheet callbacks are built from
 * eventHandler, each remembered on its key. Row taps bypass both and call the view model reached
 * through actions.fragment directly.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.Chip
import app.donut.ThemedText as SmaText
import app.ui.radiolist.RadioListItemWithSubtitle
import app.ui.theme.AppTheme
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import installer.ui.TopAppBar
import screencontainer.ScreenContainer
import uistate.GridSettingTypeUiState
import uistate.GridTypesContent

/**
 * The grid type screen (the fragment's call): each device with the grid types offered for its chosen code, the
 * stored or current one selected; a type chosen is kept for the device at once, continue goes on (the view
 * model's submit). The bars act through [actions] (back: TopBarAction1/ScreenAction1, close: TopBarAction2,
 * continue: BottomBarAction1), the sheet through [eventHandler] (leave: BottomSheetAction2, stay: BottomSheetAction3).
 */
@Composable
fun GridSettingTypeSettingsScreen(
    state: GridSettingTypeUiState,
    actions: GridSettingTypeSettingsActions,
    eventHandler: GridSettingTypeSettingsEventHandler,
) {
    // Read on each recomposition; the row click lambdas below capture this instance and call
    // onGridSettingTypeClick on it.
    val viewModel = actions.fragment.viewModel
    // The remembered wrapper is rebuilt only when the actions instance changes; the top bar
    // wrappers follow the same rule.
    BackHandler(onBack = remember(actions) { GridSettingTypeSettingsScreenAction1(actions) })
    // The continue chip's boolean is true only when content is Loaded. The sheet draws only for
    // ConfigSheetState.Open; any other sheet state leaves it empty.
    ScreenContainer(
        sheetState = state.sheetState,
        headerContent = {
            TopAppBar(
                title = stringResource(R.string.navigation_grid_connection_title),
                onBackClick = remember(actions) { GridSettingTypeSettingsTopBarAction1(actions) },
                onCloseClick = remember(actions) { GridSettingTypeSettingsTopBarAction2(actions) },
            )
        },
        contentScreen = {
            Chip(AppTheme.elevationLocal.current.defaultStyle(), Modifier.fillMaxWidth().testTag("grid_setting_grid_type_settings.continue_button"),
                stringResource(R.string.global_action_continue), null, state.content is GridTypesContent.Loaded,
                remember(actions) { GridSettingTypeSettingsBottomBarAction1(actions) })
        },
        sheetContent = { sheet ->
            if (sheet is SheetState.ConfigSheetState.Open) Column {
                // Both chips in this sheet pass true for their boolean argument, unlike the
                // continue chip, whose value depends on the loaded content.
                SmaText(stringResource(R.string.grid_type_leave_title), LocalTextStyles.current.styleTitlePrimary)
                SmaText(stringResource(R.string.grid_type_leave_text), LocalTextStyles.current.styleBodySecondary,
                    Modifier.padding(vertical = LocalDimensions.current.mediumSpacing))
                Chip(AppTheme.elevationLocal.current.defaultStyle(), Modifier.fillMaxWidth(), stringResource(R.string.grid_type_leave_confirm), null, true,
                    remember(eventHandler) { GridSettingTypeSettingsBottomSheetAction2(eventHandler) })
                Chip(AppTheme.elevationLocal.current.outlinedStyle(), Modifier.fillMaxWidth(), stringResource(R.string.config_setting_cancel), null, true,
                    remember(eventHandler) { GridSettingTypeSettingsBottomSheetAction3(eventHandler) })
            }
        },
        onHideSheet = remember(eventHandler) { GridSettingTypeSettingsScreenAction5(eventHandler) },
    ) {
        // Header and description always show; device headings and type rows appear only once
        // content is Loaded.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(LocalDimensions.current.mediumSpacing)) {
            SmaText(stringResource(R.string.device_installation_universe_grid_setting_grid_type_settings_grid_settings), LocalTextStyles.current.styleTitlePrimary)
            SmaText(stringResource(R.string.device_installation_universe_grid_setting_grid_type_settings_description), LocalTextStyles.current.styleBodySecondary,
                Modifier.padding(top = LocalDimensions.current.mediumSpacing))
            (state.content as? GridTypesContent.Loaded)?.gridTypes?.forEachIndexed { index, (componentId, configuration) ->
                val device = configuration.deviceInformation
                // The heading falls back to the serial number when the device has no name. Its
                // test tag carries the list index, so the third device gets device_config_item_2.
                SmaText(device.deviceName ?: device.serialNumber, LocalTextStyles.current.styleTitlePrimary,
                    Modifier.padding(top = LocalDimensions.current.mediumSpacing).testTag("grid_setting_type_settings.device_config_item_$index"))
                // A row is selected when its type id equals the id of the device's
                // selectedGridType, so rows sharing that id would all show selected. A tap passes
                // this device's componentId with the tapped type.
                configuration.gridSettingTypes.forEach { type ->
                    RadioListItemWithSubtitle(
                        selected = type.gridSettingTypeId == configuration.selectedGridType.gridSettingTypeId,
                        modifier = Modifier.fillMaxWidth(),
                        title = type.name ?: type.gridSettingTypeId.value,
                        subtitle = type.gridSettingTypeId.value,
                        onClick = { viewModel.onGridSettingTypeClick(componentId, type) },
                    )
                }
            }
        }
    }
}
