/*
 * Builds the Compose UI for a screen where one option is chosen from a list of grid setting types
 * for a device. GridSettingTypeSettingsScreen hands a top bar, a continue bar, the screen content
 * and a bottom-sheet slot to InitialScreenLoader, which receives uiState.sheetState.
 * GridSettingTypeSettingsBottomSheet maps each SheetState.Sheet variant either to a two-button
 * dialog or to the selectable type list. User actions go to one of two listeners: the content
 * listener handles back, close and continue, and the sheet listener handles retry, hide, select
 * and leaving the flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import Aj.GridSettingTypeContent
import uistate.GridSettingTypeUiState as GridSettingTypeViewState
import app.donut.Chip
import app.donut.ThemedText as SmaText
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles as LocalThemeTextStyles
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.graphics2.formatDeviceName
import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import placeinfo.createDefaultDialog
import placeinfo.createDeviceDialog
import placeinfo.createRetryDialog
import app.norvevex.NorveVexFromState
import installer.ui.InitialScreenLoader
import installer.ui.TopAppBar
import installer.ui.TreeViewPanel
import device.info.rememberDeviceInfo
import device.info.rememberDeviceInfoList
import app.ui.installer.emptyContentArrangement
import app.ui.installer.getDeviceImage
import app.callback2.GridSettingTypeConfiguration

@Composable
fun GridTypeCard(configuration: GridSettingTypeConfiguration, onClick: () -> Unit, modifier: Modifier) {
    // The panel can only be expanded when there is more than one grid setting type to choose from
    val size = remember(configuration.gridSettingTypes.size) {
        configuration.gridSettingTypes.size > 1
    }

    val deviceInformation = configuration.deviceInformation
    // The raw device name goes through formatDeviceName before it is shown as the panel title.
    val deviceName = formatDeviceName(deviceInformation.deviceName)
    // The serial number is passed as a format argument into the string resource, so the resource
    // supplies the surrounding label text.
    val deviceSerialNumber = stringResource(
        R.string.device_installation_universe_grid_setting_grid_type_settings_featured_device_card_serial_number,
        deviceInformation.serialNumber
    )

    // A null description on the selected type becomes an empty string. The badge slot gets null
    // rather than an empty lambda when the device is not the system manager. The card's onClick is
    // wired as the expand callback.
    TreeViewPanel(
        title = deviceName,
        subtitle = deviceSerialNumber,
        text = configuration.selectedGridType.description.orEmpty(),
        content = if (configuration.isSystemManager) {
            { SystemManagerBadge() }
        } else null,
        modifier = modifier,
        expandText = stringResource(id = R.string.device_installation_universe_common_grid_settings_panel_show_all_devices),
        icon = getDeviceImage(deviceInformation.deviceImage),
        status = null,
        onExpand = onClick,
        expandEnabled = size
    )

}

@Composable
fun GridSettingTypeSettingsBottomBar(
    contentClickListener: GridSettingTypeSettingsContentClickListener
) {
    val style = LocalButtonStyles.current.defaultStyle
    // The continue chip uses the theme's default button style and has a fixed test tag so UI tests
    // can find it.
    Chip(
        buttonSize = style,
        modifier = Modifier.testTag("grid_setting_grid_type_settings.continue_button"),
        text = stringResource(id = R.string.device_installation_universe_common_screen_continue),
        onClick = contentClickListener::onContinueClick
    )
}

@Composable
fun GridSettingTypeSettingsBottomSheet(
    sheetState: SheetState.Sheet,
    sheetClickListener: GridSettingTypeSettingsSheetClickListener,
    modifier: Modifier = Modifier
) {

    // The `when` covers five sheet variants, and each variant sets its own test tag. DataLost
    // confirms leaving through onBackWithDataLostClick. CurrentDeviceFailure's secondary button
    // returns to the system overview, while every other dialog's secondary button only hides the
    // sheet.
    when (sheetState) {
        is SheetState.Sheet.DataLost -> {
            NorveVexFromState(

                state = sheetState,
                onPrimaryClick = sheetClickListener::onBackWithDataLostClick,
                onSecondaryClick = sheetClickListener::onHideSheetClick,
                modifier = modifier.testTag("grid_setting_type_settings.bottom_sheet_grid_settings_data_lost_hint"),
                texts = createDefaultDialog()
            )
        }

        is SheetState.Sheet.Selection -> {
            // The lambda forwards the selected item, typed as Any, unchanged to the sheet
            // listener.
            GridSettingTypeList(
                selection = sheetState,
                onSelect = { item -> sheetClickListener.onSelect(item) },
                modifier = modifier
            )
        }

        is SheetState.Sheet.CurrentDeviceFailure -> {
            NorveVexFromState(

                state = sheetState,
                onPrimaryClick = sheetClickListener::onRetryGetGridSettingsClick,
                onSecondaryClick = sheetClickListener::onBackToSystemOverviewClick,
                modifier = modifier.testTag("grid_setting_type_settings.get_grid_settings_current_device_failure"),
                texts = createRetryDialog()
            )
        }

        is SheetState.Sheet.MultipleSubDeviceFailure -> {
            // The text is built from every device in the failure state, so one dialog reports all
            // failing sub-devices together.
            val deviceInformationText =
                rememberDeviceInfoList(sheetState.devices)
            NorveVexFromState(

                state = sheetState,
                onPrimaryClick = sheetClickListener::onRetryGetGridSettingsClick,
                onSecondaryClick = sheetClickListener::onHideSheetClick,
                modifier = modifier.testTag("grid_setting_type_settings.get_grid_settings_multiple_sub_device_failure"),
                texts = createDeviceDialog(
                    deviceInformationText = deviceInformationText, false
                )
            )
        }

        is SheetState.Sheet.SingleSubDeviceFailure -> {
            // Only the one failing device is turned into text here, compared with the list variant
            // above.
            val deviceInformationText =
                sheetState.device.rememberDeviceInfo()
            NorveVexFromState(

                state = sheetState,
                onPrimaryClick = sheetClickListener::onRetryGetGridSettingsClick,
                onSecondaryClick = sheetClickListener::onHideSheetClick,
                modifier = modifier.testTag("grid_setting_type_settings.get_grid_settings_single_sub_device_failure"),
                texts = createDeviceDialog(
                    deviceInformationText, true
                )
            )
        }


    }

}


@Composable
fun GridSettingTypeSettingsScreen(
    uiState: GridSettingTypeViewState,
    contentClickListener: GridSettingTypeSettingsContentClickListener,
    sheetClickListener: GridSettingTypeSettingsSheetClickListener
) {
    val content = uiState.content
    // The remember block is keyed on the content's class, not its value. Updates that keep the
    // same content type reuse the flag, and the flag is true only for
    // GridSettingTypeContent.Empty.
    val displayWithStatusBar by remember(content::class) {
        mutableStateOf(content is GridSettingTypeContent.Empty)
    }
    // Vertical arrangement of the screen content, recomputed whenever the content kind changes
    val displayWithStatusBarPadding by remember(displayWithStatusBar) {
        mutableStateOf(
            if (displayWithStatusBar) {
                // With empty content the layout switches to emptyContentArrangement; any other
                // content stays aligned to the top.
                emptyContentArrangement()
            } else {
                Arrangement.Top
            }
        )
    }

    // The handler is always enabled, so the system back gesture reaches the same onBackClick as
    // the top bar's back arrow.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)
    // isSheetDismissible always returns true, and dismissing a sheet is routed to the sheet
    // listener's onHideSheetClick.
    InitialScreenLoader(
        topBar = { GridSettingTypeSettingsTopBar(contentClickListener) },
        bottomBar = { GridSettingTypeSettingsBottomBar(contentClickListener) },
        sheetState = uiState.sheetState,
        isSheetDismissible = { true },
        onHideSheetClick = sheetClickListener::onHideSheetClick,
        bottomSheetContent = { sheet -> GridSettingTypeSettingsBottomSheet(sheet, sheetClickListener) },
        screenContent = {
            GridSettingTypeSettingsContent(
                uiState = uiState,
                contentClickListener = contentClickListener,
                verticalArrangement = displayWithStatusBarPadding
            )
        }
    )
}

@Composable
fun GridSettingTypeSettingsTopBar(
    contentClickListener: GridSettingTypeSettingsContentClickListener
) {
    // The bar shows the same title resource as GridSettingTypeHeader and sends back and close to
    // separate listener methods.
    TopAppBar(
        modifier = Modifier.testTag("grid_setting_grid_type_settings.top_app_bar"),
        title = stringResource(id = R.string.device_installation_universe_grid_setting_grid_type_settings_grid_settings),
        onBackClick = contentClickListener::onBackClick,
        onCloseClick = contentClickListener::onCloseClick
    )
}

@Composable
fun GridSettingTypeHeader(
    modifier: Modifier = Modifier
) {

    // Title and description are stacked full width; the description is pushed down by the theme's
    // largeSpacing.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {

        SmaText(
            text = stringResource(id = R.string.device_installation_universe_grid_setting_grid_type_settings_grid_settings),
            style = LocalThemeTextStyles.current.styleTitlePrimary,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("grid_setting_grid_type_settings.header_main_title_text")
        )

        SmaText(
            text = stringResource(id = R.string.device_installation_universe_grid_setting_grid_type_settings_description),
            style = LocalThemeTextStyles.current.styleBodyPrimary,
            modifier = Modifier
                .padding(top = LocalDimensions.current.largeSpacing)
                .fillMaxWidth()
                .testTag("grid_setting_grid_type_settings.header_main_description_text")
        )
    }

}

@Composable
fun GridSettingTypeList(
    selection: SheetState.Sheet.Selection,
    onSelect: (Any) -> Unit,
    modifier: Modifier
) {

    // The list fills the available width and takes the caller's modifier; the rows come from
    // gridTypeItems.
    LazyColumn(
        modifier = modifier.fillMaxWidth()
    ) {
        // Each row is built from the Selection sheet state, and a tap passes its item to onSelect.
        gridTypeItems(selection, onSelect)
    }

}
