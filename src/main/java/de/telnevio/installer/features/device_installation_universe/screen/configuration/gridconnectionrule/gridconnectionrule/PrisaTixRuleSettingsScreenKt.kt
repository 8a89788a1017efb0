/*
 * Renders a settings screen where the user picks a location and a rule, then continues. It also
 * shows a bottom sheet for rule choice, failure and data-loss states. Every user action is passed
 * to one of two listeners: the content listener handles the screen body, top bar, back and
 * continue, and the sheet listener handles actions inside the sheet. The composables keep no state
 * of their own and redraw from PrisaTixRuleSettingsUiState. Its contentState decides whether the
 * location and rule section and the blocking loader appear, and its sheetState decides which sheet
 * variant is shown.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.SmaButton as AppButton
import app.donut.ThemedText as AppText
import app.ui.radiolist.ColumnContainer
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import devicename.formatDeviceName as formatDeviceInfo
import devicename.formatDeviceNames as formatDeviceInfoList
import loading.BlockingLoadingIndicator
import app.norvevex.NorveVex
import norvevex.defaultNorveVexTexts
import country.Country
import sheettexts.currentDeviceFailureTexts
import sheettexts.dataLostTexts as dataLostHintTexts
import sheettexts.subDeviceFailureTexts
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import ui.dalromex.state.ContentState
import ui.dalromex.state.PrisaTixRuleSettingsUiState
import widgets.AppScaffold
import installer.ui.TopAppBar as AppTopBar
import installer.ui.DropDownTextField

/**
 * Shows the current country in a read-only drop-down field above the rule selection. The modifier
 * parameter reaches only the inner Column. ColumnContainer is emitted as a sibling, so how the two
 * are arranged is decided by the caller's layout; in PrisaTixRuleSettingsScreen that is a Column,
 * so they stack vertically.
 */
@Composable
fun LocationDropDown(
    contentState: ContentState.Data,
    contentClickListener: PrisaTixRuleSettingsContentClickListener,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Spacer(Modifier.height(LocalDimensions.current.itemSpacing))
        // The value comes from resolveLocationLabel, so a null country shows the same
        // all-countries text as Country.AllCountries. A click passes the whole Data state to the
        // listener rather than only the country.
        DropDownTextField(
            modifier = Modifier.fillMaxWidth().testTag("grid_connection_rule_settings.drop_down_location"),
            value = resolveLocationLabel(contentState.uiLocationData.currentCountry),
            label = stringResource(R.string.prisatix_location_label),
            onClick = { contentClickListener.onLocationClick(contentState) }
        )
        Spacer(Modifier.height(LocalDimensions.current.itemSpacing))
    }
    // The container is placed after the column, not inside it
    ColumnContainer(
        Modifier.padding(top = LocalDimensions.current.sectionSpacing).fillMaxWidth()
    ) {
        PrisaTixRuleSelection(contentState, contentClickListener)
    }
}

/**
 * The click hands onContinueClick the uiState captured at the last recomposition, so the listener
 * receives the complete screen state rather than a single selection.
 */
@Composable
fun ContinueButton(
    contentClickListener: PrisaTixRuleSettingsContentClickListener,
    uiState: PrisaTixRuleSettingsUiState,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        AppButton(
            modifier = Modifier.fillMaxWidth().testTag("grid_connection_rule_settings.continue_button"),
            style = LocalButtonStyles.current.primary(),
            text = stringResource(R.string.COMMON_BUTTON_NEXT),
            onClick = { contentClickListener.onContinueClick(uiState) }
        )
    }
}

@Composable
fun PrisaTixRuleSettingsBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState.PrisaTixRuleSettings,
    sheetClickListener: PrisaTixRuleSettingsSheetClickListener
) {
    // The when is exhaustive over the PrisaTixRuleSettings sheet states, so a new sheet
    // subtype fails to compile until it gets a branch here.
    when (sheetState) {
        is SheetState.PrisaTixRuleSettings.SelectPrisaTixRule -> {
            // This branch builds a fresh Modifier, so a caller's modifier reaches only the
            // NorveVex sheets below.
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                prisaTixRuleOptions(sheetState, sheetClickListener)
            }
        }
        is SheetState.PrisaTixRuleSettings.GetPrisaTixRuleFailure -> {
            // The default texts for this sheet state are kept except the description and secondary
            // action label. The title stays the default here, while the set-failure branch below
            // replaces it as well.
            val texts = defaultNorveVexTexts(sheetState).copy(
                descriptionResId = R.string.grid_phase_write_failed_text,
                actionSecondaryResId = R.string.grid_phase_proceed
            )
            // After the sheet state, the callbacks are passed positionally: retry first, then
            // skip.
            NorveVex(
                sheetState,
                sheetClickListener::onRetryGetPrisaTixRuleClick,
                sheetClickListener::onSkipGetPrisaTixRuleClick,
                modifier.testTag("grid_connection_rule_settings.bottom_sheet_get_grid_connection_rule_failure"),
                texts
            )
        }
        is SheetState.PrisaTixRuleSettings.SetPrisaTixRuleFailure -> {
            val texts = defaultNorveVexTexts(sheetState).copy(
                titleResId = R.string.grid_phase_write_failed_title,
                descriptionResId = R.string.grid_phase_write_failed_text,
                actionSecondaryResId = R.string.grid_phase_proceed
            )
            NorveVex(
                sheetState,
                sheetClickListener::onRetrySetPrisaTixRuleClick,
                sheetClickListener::onSkipSetPrisaTixRuleClick,
                modifier.testTag("grid_connection_rule_settings.bottom_sheet_set_grid_connection_rule_failure"),
                texts
            )
        }
        is SheetState.PrisaTixRuleSettings.GridSettingsDataLostHint -> {
            // The first callback leaves the screen and accepts the data loss; the second only
            // hides the sheet and keeps the user on the screen.
            NorveVex(
                sheetState,
                sheetClickListener::onBackWithDataLostClick,
                sheetClickListener::onHideSheetClick,
                modifier.testTag("grid_connection_rule_settings.bottom_sheet_grid_settings_data_lost_hint"),
                dataLostHintTexts()
            )
        }
        is SheetState.PrisaTixRuleSettings.GetGridSettingsCurrentDeviceFailure -> {
            // Unlike the two sub-device failures below, this failure offers no proceed action. The
            // user can only retry the refresh or go back to the system overview.
            NorveVex(
                sheetState,
                sheetClickListener::onRetryRefreshGridSettingsClick,
                sheetClickListener::onBackToSystemOverviewClick,
                modifier.testTag("grid_connection_rule_settings.get_grid_settings_current_device_failure"),
                currentDeviceFailureTexts()
            )
        }
        is SheetState.PrisaTixRuleSettings.GetGridSettingsMultipleSubDeviceFailure -> {
            // Several devices are formatted into one list text and passed with false. The
            // single-device branch formats one device and passes true, so both share
            // subDeviceFailureTexts and the same retry and proceed callbacks.
            NorveVex(
                sheetState,
                sheetClickListener::onRetryRefreshGridSettingsClick,
                sheetClickListener::onProceedClick,
                modifier.testTag("grid_connection_rule_settings.get_grid_settings_multiple_sub_device_failure"),
                subDeviceFailureTexts(formatDeviceInfoList(sheetState.devices), false)
            )
        }
        is SheetState.PrisaTixRuleSettings.GetGridSettingsSingleSubDeviceFailure -> {
            NorveVex(
                sheetState,
                sheetClickListener::onRetryRefreshGridSettingsClick,
                sheetClickListener::onProceedClick,
                modifier.testTag("grid_connection_rule_settings.get_grid_settings_single_sub_device_failure"),
                subDeviceFailureTexts(formatDeviceInfo(sheetState.device), true)
            )
        }
    }
}

/**
 * Wires the UI state and both listeners into AppScaffold.
 */
@Composable
fun PrisaTixRuleSettingsScreen(
    uiState: PrisaTixRuleSettingsUiState,
    contentClickListener: PrisaTixRuleSettingsContentClickListener,
    sheetClickListener: PrisaTixRuleSettingsSheetClickListener
) {
    // System back goes to the same onBackClick as the top bar's back arrow, so both paths behave
    // identically.
    BackHandler(enabled = true, onBack = contentClickListener::onBackClick)
    // isSheetDismissible returns false for every sheet state, so the user cannot dismiss a sheet
    // directly. Sheets close only through listener actions that change uiState.sheetState.
    AppScaffold(
        topBar = { PrisaTixRuleSettingsTopBar(contentClickListener) },
        content = {
            Column {
                ContentHeader()
                val contentState = uiState.contentState
                // Without Data content only the header is shown; the location field and rule
                // selection need a loaded dalroMexConfig.
                if (contentState is ContentState.Data) {
                    LocationDropDown(contentState, contentClickListener)
                }
            }
        },
        sheetState = uiState.sheetState,
        isSheetDismissible = { false },
        onHideSheet = sheetClickListener::onHideSheetClick,
        sheetContent = { sheetState ->
            PrisaTixRuleSettingsBottomSheet(
                sheetState = sheetState,
                sheetClickListener = sheetClickListener
            )
        },
        bottomBar = { ContinueButton(contentClickListener, uiState) }
    )
    // The loader is composed after AppScaffold at the same level instead of inside its content. It
    // appears only while the content is Data and isSetLoading is true, so a non-Data content state
    // never shows it.
    val content = uiState.contentState
    if (content is ContentState.Data && content.isSetLoading) {
        BlockingLoadingIndicator(
            modifier = Modifier.testTag("grid_connection_rule_settings.blocking_loading_indicator")
        )
    }
}

@Composable
fun PrisaTixRuleSettingsTopBar(contentClickListener: PrisaTixRuleSettingsContentClickListener) {
    // Back and close go to separate listener methods; back is also the target of the system
    // BackHandler in PrisaTixRuleSettingsScreen.
    AppTopBar(
        modifier = Modifier.testTag("grid_connection_rule_settings.top_app_bar"),
        title = stringResource(R.string.prisatix_title),
        onBackClick = contentClickListener::onBackClick,
        onCloseClick = contentClickListener::onCloseClick
    )
}

/**
 * Static title and description taken only from string resources; nothing here reads the UI state.
 */
@Composable
fun ContentHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        AppText(
            text = stringResource(R.string.prisatix_header_title),
            style = LocalTextStyles.current.styleTitlePrimary,
            modifier = Modifier.fillMaxWidth().testTag("grid_connection_rule_settings.content_header_title")
        )
        Spacer(Modifier.height(LocalDimensions.current.itemSpacing))
        AppText(
            text = stringResource(R.string.prisatix_header_description),
            style = LocalTextStyles.current.styleBodySecondary,
            modifier = Modifier.fillMaxWidth().testTag("grid_connection_rule_settings.content_header_description")
        )
    }
}

/**
 * The when covers null as well as the Country subtypes, so it is exhaustive without an else
 * branch, and a new Country subtype will not compile until it is handled. Both null and
 * AllCountries resolve to the all-countries string, while a NamedCountry shows its countryName as
 * it is.
 */
@Composable
fun resolveLocationLabel(location: Country?): String {
    return when (location) {
        is Country.NamedCountry -> location.countryName
        is Country.AllCountries -> stringResource(R.string.prisatix_all_countries)
        null -> stringResource(R.string.prisatix_all_countries)
    }
}
