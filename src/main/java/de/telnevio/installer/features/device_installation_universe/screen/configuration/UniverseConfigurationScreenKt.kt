/*
 * Builds the Compose UI for a configuration step: a full-screen bottom-sheet layout whose top bar,
 * bottom bar, sheet and body are all chosen from one UniverseConfigurationUiState.
 * UniverseConfigurationScreen is the entry point and passes the sheet state to
 * ConfigurationBottomSheet, which turns each sheet variant into a NorveVex wired to
 * UniverseConfigurationSheetCallbacks. UniverseConfigurationDataContent keeps a map from item keys
 * to scroll offsets, fills it while items lay out, and animates a ScrollState to the selected
 * item. LoadingContent and ErrorWarningIndicator are fixed status blocks carrying test tags.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import components.BottomSheet
import installer.ui.VerticalIndicator
import app.navigation.args.UniverseConfigurationUiState
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.UniverseConfigurationUiContentState.SettingsState
import app.donut.ThemedText
import layoututils.VerticalSpacer
import layoututils.contentPadding
import app.norvevex.NorveVex
import settingsitems.SettingsItemList
import app.ui.theme.AppTheme

/**
 * Renders one NorveVex for each handled sheet variant. Both failure variants offer reload plus a
 * second choice: cancel when required data failed, skip when optional data failed. Both decision
 * variants offer only OK. Every button goes through a ConfigurationBottomSheetAction wrapper
 * around callbacks, and any other Content subtype falls to the else branch and draws nothing.
 */
@Composable
fun ConfigurationBottomSheet(
    state: SheetState.Content,
    callbacks: UniverseConfigurationSheetCallbacks
) {
    when (state) {
        is SheetState.Content.RequiredDataFailed -> {
            NorveVex(
                state = state,
                title = stringResource(id = R.string.universe_config_bottomsheet_get_required_data_err_title),
                message = stringResource(id = R.string.universe_config_bottomsheet_get_required_data_err_message),
                primaryText = stringResource(R.string.generic_reload),
                onPrimaryClick = ConfigurationBottomSheetAction1(callbacks),
                modifier = Modifier.testTag("universe_configuration.bottom_sheet_get_required_data_failed"),
                secondaryText = stringResource(R.string.generic_cancel),
                onSecondaryClick = ConfigurationBottomSheetAction2(callbacks),
            )
        }

        is SheetState.Content.OptionalDataFailed -> {
            NorveVex(
                state = state,
                title = stringResource(id = R.string.universe_config_bottomsheet_get_optional_data_err_title),
                message = stringResource(id = R.string.universe_config_bottomsheet_get_optional_data_err_message),
                primaryText = stringResource(R.string.generic_reload),
                onPrimaryClick = ConfigurationBottomSheetAction3(callbacks),
                modifier = Modifier.testTag("universe_configuration.bottom_sheet_get_optional_data_failed"),
                secondaryText = stringResource(R.string.generic_skip),
                onSecondaryClick = ConfigurationBottomSheetAction4(callbacks),
            )
        }

        is SheetState.Content.EnergyMeterDecision -> {
            NorveVex(
                state = state,
                title = stringResource(id = R.string.universe_config_bottomsheet_energy_meter_decision_required_title),
                message = stringResource(id = R.string.universe_config_bottomsheet_energy_meter_decision_required_msgtext),
                primaryText = stringResource(R.string.generic_ok),
                onPrimaryClick = ConfigurationBottomSheetAction5(callbacks),
                modifier = Modifier.testTag("universe_configuration.bottom_sheet_energy_meter_decision_required"),
            )
        }

        is SheetState.Content.SettingItemDecision -> {
            // The message is formatted with the localized settings label as its format argument,
            // so the text names the settings section in the current language.
            NorveVex(
                state = state,
                title = stringResource(id = R.string.universe_config_bottomsheet_setting_item_decision_required_title),
                message = stringResource(
                    id = R.string.universe_config_bottomsheet_setting_item_decision_required_msgtext,
                    stringResource(id = R.string.generic_settings)
                ),
                primaryText = stringResource(R.string.generic_ok),
                onPrimaryClick = ConfigurationBottomSheetAction6(callbacks),
                modifier = Modifier.testTag("universe_configuration.bottom_sheet_setting_item_decision_required"),
            )
        }
        else -> Unit
    }
}


/**
 * A centered column holding a themed spacer above a VerticalIndicator that shows the
 * corrections-required text.
 */
@Composable
fun ErrorWarningIndicator() {
    val modifier = Modifier.fillMaxWidth().contentPadding()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(modifier = Modifier.height(AppTheme.dimensions.getIndicatorSpacing()))
        VerticalIndicator(
            modifier = Modifier.testTag("universe_configuration.error_warning_indicator"),
            text = stringResource(R.string.universe_config_corrections_required),
        )
    }
}

/**
 * A spinner with a progress message below it, separated by the large padding and centered
 * horizontally; it fills the width but not the height.
 */
@Composable
@Suppress("UseComposableModifierParameter")
fun LoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .contentPadding(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.getLargePadding()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(AppTheme.dimensions.getLoadingIndicatorSize())
                .testTag("universe_configuration.circular_loading_indicator"),
            color = AppTheme.colors.primary,
        )
        ThemedText(
            text = stringResource(id = R.string.universe_config_universe_update_progress_message),
            style = AppTheme.textStyles.styleBodyPrimary,
            modifier = Modifier.testTag("universe_configuration.loading_text"),
        )
    }
}

/**
 * Scrolling body for loaded settings. The remembered positionProvider is written through
 * onItemOffset and recordOffsets and read by the selection effect, which moves scrollState to the
 * matching offset.
 */
@Composable
fun UniverseConfigurationDataContent(
    settingsState: SettingsState.Data,
    scrollState: ScrollState,
    accordionClickListener: ConfigurationActionHandler
) {
    // Kept in remember, so recorded offsets survive recomposition; as a snapshot state map, writes
    // to it are observable by Compose.
    val positionProvider = remember { mutableStateMapOf<String, Float>() }

    // Keyed on selectedItem, so the effect restarts whenever the selection changes, and a restart
    // cancels any scroll animation still running for the previous selection.
    LaunchedEffect(key1 = settingsState.selectedItem) {
        if (settingsState.selectedItem == null) {
            // without a selection, scroll to the first item
            val firstItem = settingsState.items.firstOrNull()
            (if (firstItem != null) {
                // Offsets are read here by item title. If the title has no recorded entry yet, or
                // the item list is empty and null is used instead, no scroll happens.
                positionProvider[firstItem.title]
            } else {
                null
            })?.let { offset ->
                scrollState.animateScrollTo(value = offset.toInt())
            }
            // Ends the effect so the selected-key lookup below never runs with a null selection.
            return@LaunchedEffect
        }

        // The selected key is looked up in the same map, and the Float offset is truncated, so
        // 412.7 becomes 412. A key with no recorded offset leaves the scroll position unchanged.
        positionProvider[settingsState.selectedItem.selectedItemKey]?.toInt()
            ?.let { offset ->
                scrollState.animateScrollTo(value = offset)
            }

    }

    // Runs recordOffsets on first composition and again whenever the set of item ids changes, so
    // the map is refreshed for a new item list.
    LaunchedEffect(key1 = settingsState.itemIds) {
        recordOffsets(state = settingsState, map = positionProvider)
    }

    // title carries the selected key, or null when nothing is selected. The onItemOffset callback
    // is built once inside remember, so the list receives the same instance on every
    // recomposition.
    SettingsItemList(
        items = settingsState.items,
        title = settingsState.selectedItem?.selectedItemKey,
        listener = accordionClickListener,
        null,
        onItemOffset = remember { positionProvider.updateOffset() }
    )
}


/**
 * Top-level screen. Back presses go to contentClickListener.stepOne, dismissing the sheet goes to
 * sheetClickListener.stepTwo, and the sheet content is rendered by ConfigurationBottomSheet.
 */
@Composable
fun UniverseConfigurationScreen(
    state: UniverseConfigurationUiState,
    accordionClickListener: ConfigurationActionHandler,
    contentClickListener: UniverseConfigurationCallbacks,
    sheetClickListener: UniverseConfigurationSheetCallbacks
) {
    // Remembered here and handed down as listState, so the scroll position outlives recomposition
    // of the content.
    val scrollState = rememberScrollState()

    // With enabled fixed to true, every system back press is intercepted while this screen is
    // composed.
    BackHandler(enabled = true, onBack = contentClickListener::stepOne)

    BottomSheet(
        modifier = Modifier.fillMaxSize(),
        onDismiss = sheetClickListener::stepTwo,
        topBar = state.contentState.settingsState.let {
            // This when is an expression with no else branch, so Loading, Error and Data are every
            // SettingsState case. Any new case must be handled here.
            when (it) {
                SettingsState.Loading -> {
                    // Null leaves out the top bar while settings are loading.
                    null
                }
                // Error and Data both show the top bar, which is built from the whole screen
                // state.
                SettingsState.Error,
                is SettingsState.Data -> {
                    {
                        UniverseConfigurationTopBar(viewState = state, callbacks = contentClickListener,)
                    }
                }
            }
        },
        bottomBar = {
            UniverseConfigurationBottomBar(viewState = state, callbacks = contentClickListener)
        },
        sheetState = state.sheetState,
        bottomSheet = { sheetContent ->
            ConfigurationBottomSheet(
                state = sheetContent,
                callbacks = sheetClickListener,
            )
        },
        content = {
            UniverseConfigurationContent(
                listState = scrollState,
                contentState = state,
                accordionClickListener = accordionClickListener,
                contentClickListener = contentClickListener,
            )
        }
    )
}
