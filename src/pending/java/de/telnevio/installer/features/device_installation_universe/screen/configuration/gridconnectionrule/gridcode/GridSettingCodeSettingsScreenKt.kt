/*
 * Renders the screen where each device's grid connection rule is shown and a grid setting code is
 * picked from a searchable bottom sheet. GridSettingCodeSettingsScreen takes a
 * GridSettingCodeUiState and two listeners. It puts a header plus either the device rows or a
 * spinner into BaseBottomSheetScaffold, and hands the sheet's current SheetContent to
 * GridSettingCodeSettingsBottomSheet. Back, close, continue and device taps go to the
 * GridSettingCodeSheetClickListener. Code selection, search, retry, hide and data-loss
 * confirmation go to the GridSettingCodeClickListener. Apart from the search text, all local
 * values are only remembered derivations, so every visible change comes from a new uiState.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import badge.SmaBadge
import app.donut.SmaButton
import app.donut.ThemedText as SmaText
import de.telnevio.apps.android.compose.ui.component.badge.SmaBadgeType
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import grid.settings.model.GridSettingCode
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.entity.UiGridSettingCodeType
import deviceformat.formatDeviceInfo
import deviceformat.formatDeviceInfoList
import devicename.formatDeviceName
import divider.SmaDivider
import emptylist.SmaEmptyList
import gridsettingcode.DeviceItemUiState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeClickListener
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSheetClickListener
import gridsettingcodestate.GridSettingCodeContentState
import gridsettingcodestate.GridSettingCodeUiState
import input.SmaInput
import input.SmaListItem
import app.norvevex.NorveVex
import messagesheetstyle.allDevicesOnSiteAndAllSettingsDataLost
import messagesheetstyle.getSubDeviceGridSettingsFailure
import messagesheetstyle.whenGetGridSettingsFromAllDevicesOnSiteFailure
import app.sections.Section
import app.sections.SectionList
import app.ui.theme.LocalButtonStyles as LocalSmaButtonStyles
import app.ui.theme.LocalAppColors as LocalSmaColors
import app.ui.theme.LocalDimensions as LocalSmaSpacing
import app.ui.theme.LocalTypography as LocalSmaTypography
import universe.BaseBottomSheetScaffold
import universe.DigitalTwinSingleSelectionListItem
import installer.ui.TopAppBar
import app.ui.installer.BatteryPainter
import universeui.loadingArrangement

/**
 * One row per device: the formatted device name is the title, the serial number is filled into the
 * description string, and the name of the device's grid code label is the value. A null label name
 * shows as empty text. isSelected is fixed to false, so rows never render as selected. A tap only
 * forwards to onClick.
 */
@Composable
private fun GridSettingCodeDeviceItem(
    deviceItem: DeviceItemUiState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    DigitalTwinSingleSelectionListItem(
        text = formatDeviceName(deviceItem.deviceInfo.deviceName),
        description = stringResource(
            R.string.device_installation_universe_grid_setting_code_settings_device_item_description,
            deviceItem.deviceInfo.serialNumber
        ),
        value = deviceItem.gridCodeLabel.name ?: "",
        modifier = modifier,
        content = if (deviceItem.showContent) {
            {
                // The check icon appears only when showContent is true; otherwise null is passed
                // so the row has no extra content slot.
                Icon(imageVector = Icons.Filled.Check, contentDescription = null)
            }
        } else {
            null
        },
        label = stringResource(R.string.device_installation_universe_grid_setting_code_settings_device_item_grid_connection_rule),
        isSelected = false,
        icon = app.ui.installer.BatteryPainter(),
        trailingIcon = null,
        onClick = onClick,
    )
}

/**
 * Full-width primary continue button that calls onContinueClick directly with no local checks; the
 * test tag lets UI tests find it.
 */
@Composable
private fun GridSettingCodeSettingsBottomBar(
    clickListener: GridSettingCodeSheetClickListener,
    modifier: Modifier = Modifier,
) {
    SmaButton(
        style = LocalSmaButtonStyles.current.primary(),
        modifier = modifier
            .fillMaxWidth()
            .testTag("grid_setting_code_settings.continue_button"),
        text = stringResource(R.string.generic_continue),
        onClick = clickListener::onContinueClick,
    )
}

/**
 * Maps each SheetContent variant to a sheet body, so the sheet's look depends only on the variant
 * held in the scaffold state.
 */
@Composable
private fun GridSettingCodeSettingsBottomSheet(
    sheetState: SheetContent,
    onClick: GridSettingCodeClickListener,
    modifier: Modifier = Modifier,
) {
    // Selection shows the searchable code list; the other four variants show a NorveVex message
    // sheet fed with the same state object. They differ only in style and wiring. DataLost's
    // continue confirms leaving with data loss. GetFailure's cancel goes back to the system
    // overview instead of hiding the sheet. SingleFailure formats one device and passes true as
    // the second style argument. MultipleFailure formats a device list and passes false. All three
    // failure variants retry with onRetryGetGridSettingsClick.
    when (sheetState) {
        is SheetContent.Selection -> GridSettingCodeSearchSheet(
            sheetState = sheetState,
            onGridSettingCodeClick = onClick::onGridSettingCodeClick,
            onSearchTermChange = onClick::onSearchTermChange,
            modifier = modifier
        )

        is SheetContent.DataLost -> NorveVex(
            norveVexState = sheetState,
            onContinueClick = onClick::onBackWithDataLostClick,
            onCancelClick = onClick::onHideSheetClick,
            modifier = modifier.testTag("grid_setting_code_settings.bottom_sheet_grid_settings_data_lost_hint"),
            style = allDevicesOnSiteAndAllSettingsDataLost()
        )

        is SheetContent.GetFailure -> NorveVex(
            norveVexState = sheetState,
            onContinueClick = onClick::onRetryGetGridSettingsClick,
            onCancelClick = onClick::onBackToSystemOverviewClick,
            modifier = modifier.testTag("grid_setting_code_settings.get_grid_settings_current_device_failure"),
            style = whenGetGridSettingsFromAllDevicesOnSiteFailure()
        )

        is SheetContent.SingleFailure ->
            NorveVex(
                norveVexState = sheetState,
                onContinueClick = onClick::onRetryGetGridSettingsClick,
                onCancelClick = onClick::onHideSheetClick,
                modifier = modifier.testTag("grid_setting_code_settings.get_grid_settings_single_sub_device_failure"),
                style = getSubDeviceGridSettingsFailure(formatDeviceInfo(sheetState.deviceInfo), true)
            )

        is SheetContent.MultipleFailure ->
            NorveVex(
                norveVexState = sheetState,
                onContinueClick = onClick::onRetryGetGridSettingsClick,
                onCancelClick = onClick::onHideSheetClick,
                modifier = modifier.testTag("grid_setting_code_settings.get_grid_settings_multiple_sub_device_failure"),
                style = getSubDeviceGridSettingsFailure(
                    formatDeviceInfoList(sheetState.deviceInfoList),
                    false
                )
            )
    }
}

/**
 * Entry composable; content-level events use contentClickListener and sheet events use
 * sheetClickListener.
 */
@Composable
fun GridSettingCodeSettingsScreen(
    uiState: GridSettingCodeUiState,
    contentClickListener: GridSettingCodeSheetClickListener,
    sheetClickListener: GridSettingCodeClickListener
) {
    // The controller can be null when no keyboard controller is available, hence the safe call in
    // the effect below.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The remember key is uiState.content, so the flag is recomputed only when a different content
    // object arrives. The state is never written afterwards, so the key change is the only way it
    // updates.
    val isLoading by remember(uiState.content) {
        mutableStateOf(uiState.content is GridSettingCodeContentState.Loading)
    }
    // While loading, the content is arranged differently than the default top arrangement
    val verticalArrangement = remember(isLoading) {
        // Rebuilt only when isLoading flips, so recompositions with the same loading flag keep the
        // same arrangement object.
        mutableStateOf<Arrangement.Vertical>(
            if (isLoading) {
                Arrangement.loadingArrangement()
            } else {
                Arrangement.Top
            }
        )
    }

    // Runs each time the sheet state object changes (opened, switched or hidden) and dismisses the
    // soft keyboard, for example one left open by the search field.
    LaunchedEffect(uiState.sheetState) {
        keyboardController?.hide()
    }

    // System back is always intercepted and routed to onBackClick, the same target as the top
    // bar's back arrow. This handler does not route back presses to hiding the sheet.
    BackHandler(
        enabled = true,
        onBack = contentClickListener::onBackClick
    )
    // onDismissRequest is a no-op, so hiding the sheet goes only through onHideSheetClicked to the
    // sheet listener. The sheet lambda receives the current SheetContent as it.
    BaseBottomSheetScaffold(
        topBar = {
            GridSettingCodeSettingsTopBar(clickListener = contentClickListener)
        },
        bottomBar = {
            GridSettingCodeSettingsBottomBar(clickListener = contentClickListener)
        },
        scaffoldState = uiState.sheetState,
        onDismissRequest = {},
        onHideSheetClicked = sheetClickListener::onHideSheetClick,
        sheetContent = {
            GridSettingCodeSettingsBottomSheet(
                sheetState = it,
                onClick = sheetClickListener,
            )
        },
        screenContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = verticalArrangement.value,
            ) {
                GridSettingCodeSettingsHeader()
                val content = uiState.content
                // Only Content and Loading add anything below the header; any other content state
                // shows the header alone. With three deviceItems, three rows are emitted, each
                // click passing its own item.
                if (content is GridSettingCodeContentState.Content) {
                    content.deviceItems.forEach { deviceItem ->
                        GridSettingCodeDeviceItem(
                            deviceItem = deviceItem,
                            onClick = { contentClickListener.onDeviceItemClick(deviceItem) },
                            modifier = Modifier
                        )
                    }
                } else if (content is GridSettingCodeContentState.Loading) {
                    // Centered horizontally; vertical placement comes from loadingArrangement
                    // chosen above while loading.
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                }
            }
        },
    )
}

@Composable
private fun GridSettingCodeSettingsTopBar(
    clickListener: GridSettingCodeSheetClickListener,
    modifier: Modifier = Modifier
) {
    // Back uses the same listener method as the BackHandler, so arrow and system back behave
    // alike; close has its own callback.
    TopAppBar(
        modifier = modifier
            .testTag("grid_setting_code_settings.top_app_bar"),
        title = stringResource(R.string.navigation_grid_connection_title),
        backClick = clickListener::onBackClick,
        closeClick = clickListener::onCloseClick,
    )
}

/**
 * Section header in the code list: the type's name as body text on a surfaceBright surface with
 * medium horizontal padding.
 */
@Composable
private fun GridSettingCodeTypeHeader(
    type: UiGridSettingCodeType,
    modifier: Modifier
) {
    Surface(
        modifier = modifier,
        color = LocalSmaColors.current.surfaceBright,
    ) {
        SmaText(
            text = type.name,
            style = LocalSmaTypography.current.body(),
            modifier = Modifier.padding(horizontal = LocalSmaSpacing.current.paddingM())
        )
    }
}

/**
 * One selectable grid setting code in the search list, followed by a divider.
 */
@Composable
private fun GridSettingCodeSearchItem(
    gridSettingCode: GridSettingCode,
    sheetState: SheetContent.Selection,
    onGridSettingCodeClick: (ComponentIdConfig<*>?, GridSettingCode) -> Unit,
    modifier: Modifier
) {
    // Recomputed only when sheetState changes. Codes are compared by their code string, not by
    // object identity. When no code is selected, no row is marked.
    val isSelected = remember(sheetState) {
        val selectedCode = sheetState.selectedGridSettingCode?.code
        if (selectedCode == null) false else gridSettingCode.code == selectedCode
    }
    Column(modifier = modifier) {
        // Shows the name, or the code when the name is null. The click passes the sheet's
        // currently selected device, which may be null, together with this code.
        SmaListItem(
            text = gridSettingCode.name ?: gridSettingCode.code,
            onClick = { onGridSettingCodeClick(sheetState.currentlySelectedDevice, gridSettingCode) },
            modifier = Modifier
                .testTag("grid_setting_code_settings.select_grid_code_bottom_sheet_item_search_item"),
            isSelected = isSelected,
            textStyle = LocalSmaTypography.current.listItem(),
            trailingContent = {
                if (gridSettingCode.name != null) {
                    // The code is repeated as trailing text only when a name exists, so a nameless
                    // code is not shown twice.
                    SmaText(
                        text = gridSettingCode.code,
                        style = LocalSmaTypography.current.body()
                    )
                }
            }
        )
        // Aligned to the end and padded horizontally, so it separates rows without spanning the
        // full width.
        SmaDivider(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = LocalSmaSpacing.current.paddingM())
                .testTag("grid_setting_code_settings.select_grid_code_bottom_sheet_item_divider")
        )
    }
}

/**
 * Static title and description; the description gets spacer-sized top padding to sit below the
 * headline.
 */
@Composable
private fun GridSettingCodeSettingsHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        SmaText(
            text = stringResource(R.string.device_installation_universe_grid_setting_code_settings_main_header),
            style = LocalSmaTypography.current.headline(),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("grid_setting_code_settings.header_main_title_text")
        )
        SmaText(
            text = stringResource(R.string.device_installation_universe_grid_setting_code_settings_main_description),
            style = LocalSmaTypography.current.body(),
            modifier = Modifier
                .padding(top = LocalSmaSpacing.current.spacerM())
                .fillMaxWidth()
                .testTag("grid_setting_code_settings.header_main_description_text")
        )
    }
}

@Composable
private fun GridSettingCodeSettingsBadge(
    text: String,
    modifier: Modifier
) {
    // The spacer is emitted into the caller's layout as a sibling before the badge, adding
    // extra-small vertical space above it.
    Spacer(modifier = Modifier.height(LocalSmaSpacing.current.spacerXxs()))
    SmaBadge(
        text = text,
        type = SmaBadgeType.Description,
        modifier = modifier
    )
}

/**
 * Sheet body for SheetContent.Selection: a search field above a sectioned code list.
 */
@Composable
private fun GridSettingCodeSearchSheet(
    sheetState: SheetContent.Selection,
    onGridSettingCodeClick: (ComponentIdConfig<*>?, GridSettingCode) -> Unit,
    onSearchTermChange: (String) -> Unit,
    modifier: Modifier
) {
    // Groups the filtered items by type into sections, each holding only the grid setting codes.
    // groupBy keeps first-appearance order. For example, items A(type T1), B(T2), C(T1) give
    // sections T1:[A, C] and T2:[B]. Rebuilt only when filteredByFirstLetter changes.
    val sections = remember(sheetState.filteredByFirstLetter) {
        sheetState.filteredByFirstLetter
            .groupBy { gridSettingCodeItem ->
                gridSettingCodeItem.type
            }.mapValues { gridSettings ->
                gridSettings.value.map { gridSettingCodeItem ->
                    gridSettingCodeItem.gridSettingCode
                }
            }
            .map { gridSettings ->
                Section(gridSettings.key, gridSettings.value)
            }
    }
    // Local copy of the term so typed text shows at once. It is reset whenever
    // sheetState.searchTerm changes from outside.
    val searchTerm = remember(sheetState.searchTerm) { mutableStateOf(sheetState.searchTerm) }
    Column(
        modifier = modifier
    ) {
        // Each keystroke updates the local text first, then notifies the listener. The sheet
        // itself never filters; it only renders filteredByFirstLetter.
        SmaInput(
            value = searchTerm.value,
            onValueChange = { searchInput ->
                searchTerm.value = searchInput
                onSearchTermChange(searchInput)
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = LocalSmaColors.current.surfaceBright,
                    shape = RectangleShape
                )
                .padding(bottom = LocalSmaSpacing.current.paddingM())
                .padding(horizontal = LocalSmaSpacing.current.paddingM())
                .testTag("sma_bottom_sheet_section_search_list.search_field"),
            hint = stringResource(R.string.device_installation_universe_grid_setting_code_settings_search_input_hint),
            supportingText = null
        )
        // The empty placeholder appears above the list, and the list is still composed, with no
        // items.
        if (sections.isEmpty()) {
            SmaEmptyList()
        }
        // Each section contributes one header item followed by one item per code, in section
        // order.
        SectionList(
            modifier = modifier
                .fillMaxWidth()
                .testTag("grid_setting_code_settings.select_grid_code_bottom_sheet_search_list"),
            content = {
                sections.forEach { section ->
                    item {
                        GridSettingCodeTypeHeader(
                            type = section.header,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    items(section.items) { gridSettingCode ->
                        GridSettingCodeSearchItem(
                            gridSettingCode = gridSettingCode,
                            sheetState = sheetState,
                            onGridSettingCodeClick = onGridSettingCodeClick,
                            modifier = Modifier
                        )
                    }
                }
            }
        )
    }
}
