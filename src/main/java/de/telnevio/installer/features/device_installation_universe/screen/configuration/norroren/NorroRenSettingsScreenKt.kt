/*
 * Lays out the rapid shutdown screen inside a ScreenContainer: the header, continue button and
 * error sheet go into its slots, and the scrolling body holds two radio groups built from the enum
 * entries. Every selection is read from uiState.contentState.selectedConfig. A click only reports
 * the choice through actions, so a row shows as selected only after the new state comes back.
 * Edits go through the actions object, while the sheet's retry and cancel go through callbacks.
 * The extension functions at the end map each enum entry to its string resources.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.compose.ColoredSurface
import app.donut.ThemedText
import app.ui.radiolist.RadioListItemWithSubtitle
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import configsheet.RetrySheet
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import norroren.NorroRenSettingsUiState
import radio.SmaRadioGroup
import screencontainer.ScreenContainer
import ui.progress.ClickableProgressIndicator

/**
 * The rapid shutdown settings: the operation mode and, while rapid shutdown is not off, what
 * initiates it. Continue writes the configuration to the device; a refused write shows the error
 * sheet, whose retry writes again.
 */
@Composable
fun NorroRenSettingsScreen(
    uiState: NorroRenSettingsUiState,
    actions: NorroRenSettingsActions,
    callbacks: NorroRenSettingsCallbacks,
) {
    // The config is read once per composition, and each row compares against it, so which rows are
    // selected follows the state and not the click itself.
    val config = uiState.contentState.selectedConfig
    // The header and continue slots build new wrapper objects on every composition, but the click
    // references inside them are remembered against actions, so they stay stable.
    ScreenContainer(
        sheetState = uiState.sheetState,
        headerContent = { NorroRenSettingsScreenContent(actions)() },
        contentScreen = { NorroRenContinueContent(actions)() },
        sheetContent = { sheet ->
            if (sheet is SheetState.NorroRenSheetState.Error) {
                // Only the Error sheet state draws anything here; any other sheet state leaves the
                // slot empty. Retry goes through callbacks.onShow, which calls submit on the view
                // model's submittable, so the same configuration is written again.
                RetrySheet(sheet, onRetryAction = callbacks::onShow, onCancelAction = callbacks::onHide)
            }
        },
        onHideSheet = callbacks::onHide,
    ) {
        // The padding comes after verticalScroll, so it sits inside the scrolled content and the
        // top spacing scrolls away with it.
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(
                top = LocalDimensions.current.contentTopSpacing,
                start = LocalDimensions.current.largeSpacing,
                end = LocalDimensions.current.largeSpacing,
            )
        ) {
            ThemedText(
                text = stringResource(R.string.norroren_operation_mode_title),
                style = LocalTextStyles.current.styleTitlePrimary,
                modifier = Modifier.fillMaxWidth().testTag("norroren.operation_mode_title"),
            )
            SmaRadioGroup(Modifier.padding(top = LocalDimensions.current.mediumSpacing).fillMaxWidth()) {
                // One row is drawn per entry, in the enum's declaration order, so a new entry
                // appears without changes here once its string resources are mapped.
                for (mode in NorroRenOperationMode.entries) {
                    // key ties each row's composition to its entry rather than to its position in
                    // the loop.
                    key(mode) {
                        // onClick only passes the mode to actions; the row's selected flag changes
                        // once the config in the state holds that mode.
                        RadioListItemWithSubtitle(
                            selected = config.operationMode == mode,
                            modifier = Modifier.fillMaxWidth(),
                            title = stringResource(mode.titleResId()),
                            subtitle = stringResource(mode.subtitleResId()),
                            onClick = { actions.setOperationMode(mode) },
                        )
                        // ColoredSurface is composed after every row, including the last one.
                        ColoredSurface()
                    }
                }
            }
            // Off needs no initiator; the one held for the device is kept (SaveConfigurationLambda).
            if (config.operationMode != NorroRenOperationMode.Off) {
                // This whole section leaves the composition while the mode is Off, and comes back
                // with the initiator the config still holds.
                ThemedText(
                    text = stringResource(R.string.norroren_initiator_title),
                    style = LocalTextStyles.current.styleTitlePrimary,
                    modifier = Modifier.padding(top = LocalDimensions.current.largeSpacing).fillMaxWidth(),
                )
                SmaRadioGroup(Modifier.padding(top = LocalDimensions.current.mediumSpacing).fillMaxWidth()) {
                    for (initiator in NorroRenInitiator.entries) {
                        key(initiator) {
                            // Initiator rows have only a title and no subtitle, unlike the
                            // operation mode rows.
                            RadioListItemWithSubtitle(
                                selected = config.initiator == initiator,
                                modifier = Modifier.fillMaxWidth(),
                                title = stringResource(initiator.titleResId()),
                                onClick = { actions.setInitiator(initiator) },
                            )
                            ColoredSurface()
                        }
                    }
                }
            }
        }
    }
    // The indicator is composed after the container and outside its slots, and only while
    // contentState is SendingData.
    if (uiState.contentState is NorroRenViewState.SendingData) ClickableProgressIndicator()
}

/**
 * The when has no else branch, so adding a mode stops compilation until it gets a title; internal
 * makes the mapping usable elsewhere in the module.
 */
internal fun NorroRenOperationMode.titleResId(): Int = when (this) {
    NorroRenOperationMode.Off -> R.string.norroren_mode_off
    NorroRenOperationMode.On -> R.string.norroren_mode_on
    NorroRenOperationMode.SunSpecShutdown -> R.string.norroren_mode_sunspec
}

/**
 * Private and exhaustive like the title mapping; only the mode rows use subtitles.
 */
private fun NorroRenOperationMode.subtitleResId(): Int = when (this) {
    NorroRenOperationMode.Off -> R.string.norroren_mode_off_text
    NorroRenOperationMode.On -> R.string.norroren_mode_on_text
    NorroRenOperationMode.SunSpecShutdown -> R.string.norroren_mode_sunspec_text
}

/**
 * Exhaustive over both initiators, so a new initiator also needs a string here before the code
 * compiles.
 */
private fun NorroRenInitiator.titleResId(): Int = when (this) {
    NorroRenInitiator.DigitalInput -> R.string.norroren_initiator_digital_input
    NorroRenInitiator.AcDisconnect -> R.string.norroren_initiator_ac_disconnect
}
