/*
 * Draws the grid code step inside ScreenContainer: a top bar, a continue chip, a scrolling list
 * with one row per device, and a bottom sheet whose content follows the current sheet state. Most
 * callbacks are listener wrappers created inside remember keyed on their listener, so
 * recompositions reuse the same object until that listener instance changes. Device rows are the
 * exception: each composition builds a new GridSettingCodeListOpener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.devices.DeviceItem
import app.factory.toUiImage
import app.donut.Chip
import app.donut.ThemedText as SmaText
import app.norvevex.NorveVexTextsSheet
import app.ui.radiolist.RadioListItemWithSubtitle
import app.ui.theme.AppTheme
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import configsheet.RetrySheet
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import grid.code.ui.GridSettingCodeUiState
import grid.code.ui.SettingsState
import installer.ui.TopAppBar
import screencontainer.ScreenContainer
import sheettexts.dataLostTexts

/**
 * The grid code screen: each device that offers grid settings with its code (the stored choice, else the
 * device's); a device opens the list of its codes (with a search), continue stores the codes and goes on
 * to the grid type. The top bar and the sheet act through [sheetClickListener], the lists through
 * [settingsClickListener].
 */
@Composable
fun GridSettingCodeSettingsScreen(
    uiState: GridSettingCodeUiState,
    sheetClickListener: GridSettingCodeSheetClickListener,
    settingsClickListener: GridSettingCodeClickListener,
) {
    // System back goes through the ScreenShow wrapper, while the top bar's back button uses
    // TopBarShow; both are built from the sheet listener.
    BackHandler(onBack = remember(sheetClickListener) { ScreenShow(sheetClickListener) })
    // The continue chip's boolean argument is true only when settings is Loaded with at least one
    // grid code. While loading, the cast gives null, orEmpty() gives an empty map and the chip
    // gets false. The sheet body and onHideSheet use settingsClickListener, not the sheet listener
    // that the bars use.
    ScreenContainer(
        sheetState = uiState.sheetState,
        headerContent = {
            TopAppBar(
                title = stringResource(R.string.navigation_grid_connection_title),
                onBackClick = remember(sheetClickListener) { TopBarShow(sheetClickListener) },
                onCloseClick = remember(sheetClickListener) { TopBarDismiss(sheetClickListener) },
            )
        },
        contentScreen = {
            Chip(AppTheme.elevationLocal.current.defaultStyle(), Modifier.fillMaxWidth().testTag("grid_setting_code_settings.continue_button"),
                stringResource(R.string.global_action_continue), null, (uiState.settings as? SettingsState.Loaded)?.gridCodes.orEmpty().isNotEmpty(),
                remember(sheetClickListener) { BottomBarCancel(sheetClickListener) })
        },
        sheetContent = { GridSettingCodeSheet(it, settingsClickListener) },
        onHideSheet = remember(settingsClickListener) { ScreenStop3(settingsClickListener) },
    ) {
        // Header and description always show, but device rows appear only when settings is Loaded.
        // Each row passes selected = false, so none is marked here. Its subtitle is the group's
        // name or, when that is null, the code id's raw value.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(LocalDimensions.current.mediumSpacing)) {
            SmaText(stringResource(R.string.device_installation_universe_grid_setting_code_settings_main_header), LocalTextStyles.current.styleTitlePrimary)
            SmaText(stringResource(R.string.device_installation_universe_grid_setting_code_settings_main_description), LocalTextStyles.current.styleBodySecondary,
                Modifier.padding(top = LocalDimensions.current.mediumSpacing))
            (uiState.settings as? SettingsState.Loaded)?.gridCodes?.forEach { (componentId, group) ->
                RadioListItemWithSubtitle(
                    selected = false,
                    modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.mediumSpacing)
                        .testTag("grid_setting_code_settings.device_config_item"),
                    title = deviceName(group.device),
                    subtitle = group.name ?: group.gridSettingCode.gridSettingCodeId.value,
                    onClick = GridSettingCodeListOpener(sheetClickListener, componentId),
                )
            }
        }
    }
}

/**
 * The current device's name comes from its toUiImage() mapping and any other device's from its
 * displayName; as an expression, the when must cover every DeviceItem case.
 */
private fun deviceName(device: DeviceItem) = when (device) {
    is DeviceItem.CurrentDevice -> device.toUiImage().deviceName
    is DeviceItem.OtherDevice -> device.device.displayName
}

/** The code list of one device (search and codes) or, when the devices could not be read, a retry sheet. */
@Composable
private fun GridSettingCodeSheet(sheetState: SheetState.SheetStateBase, listener: GridSettingCodeClickListener) {
    // Only four sheet states draw anything; every other state falls to else, and the sheet stays
    // empty.
    when (sheetState) {
        is SheetState.ListSheet.SheetStateGridCodeList -> Column {
            // The field is controlled by sheetState.searchTerm: typed text goes to
            // BottomSheetMessage and appears only when a new sheet state carries it.
            OutlinedTextField(
                value = sheetState.searchTerm,
                onValueChange = remember(listener) { BottomSheetMessage(listener) },
                label = { Text(stringResource(R.string.device_installation_universe_grid_setting_code_settings_search_input_hint)) },
                modifier = Modifier.fillMaxWidth().testTag("grid_setting_code_settings.search_field"),
            )
            // Created once per listener, outside the loop, so every row shares it; a tap passes
            // the sheet's componentIdConfig with that row's code.
            val onResult = remember(listener) { BottomSheetResult(listener) }
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // A row is selected when its code id equals the sheet's current code id; with no
                // current code, the right side is null and no row matches. Unnamed codes show
                // their id as both title and subtitle.
                sheetState.availableGridSettingCodes.forEach { item ->
                    RadioListItemWithSubtitle(
                        selected = item.gridSettingCode.gridSettingCodeId == sheetState.gridSettingCode?.gridSettingCodeId,
                        modifier = Modifier.fillMaxWidth(),
                        title = item.gridSettingCode.name ?: item.gridSettingCode.gridSettingCodeId.value,
                        subtitle = item.gridSettingCode.gridSettingCodeId.value,
                        onClick = { onResult(sheetState.componentIdConfig, item.gridSettingCode) },
                    )
                }
            }
        }
        is SheetState.Devices -> Column {
            // The read-failure notice uses the same retry and cancel wrappers (BottomSheetPause5,
            // BottomSheetStart6) as the Message sheet below, so both failure sheets reach the
            // listener the same way.
            SmaText(stringResource(R.string.grid_code_read_failed_title), LocalTextStyles.current.styleTitlePrimary)
            SmaText(stringResource(R.string.grid_code_read_failed_text), LocalTextStyles.current.styleBodySecondary,
                Modifier.padding(vertical = LocalDimensions.current.mediumSpacing))
            Chip(AppTheme.elevationLocal.current.defaultStyle(), Modifier.fillMaxWidth(), stringResource(R.string.config_setting_retry), null, true,
                remember(listener) { BottomSheetPause5(listener) })
            Chip(AppTheme.elevationLocal.current.outlinedStyle(), Modifier.fillMaxWidth(), stringResource(R.string.config_setting_cancel), null, true,
                remember(listener) { BottomSheetStart6(listener) })
        }
        // back when started from another screen (the rule's write): the choices are lost; leave goes back, stay hides it
        is SheetState.DefaultState.DefaultSheet -> NorveVexTextsSheet(dataLostTexts(), remember(listener) { BottomSheetResume3(listener) },
            remember(listener) { BottomSheetStop4(listener) }, Modifier.testTag("grid_setting_code_settings.bottom_sheet_grid_settings_data_lost_hint"))
        is SheetState.Message -> RetrySheet(
            sheetState = sheetState,
            onRetryAction = remember(listener) { BottomSheetPause5(listener) },
            onCancelAction = remember(listener) { BottomSheetStart6(listener) },
        )
        else -> Unit
    }
}
