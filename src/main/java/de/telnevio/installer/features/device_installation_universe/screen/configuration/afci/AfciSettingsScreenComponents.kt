/*
 * Builds the AFCI settings screen. AfciSettingsScreen passes header, content, sheet renderer and
 * scrollable body to ScreenContainer and overlays a progress indicator while data is sent. The
 * body holds a fixed header and a restart-type radio list whose selection mirrors uiState.config,
 * and the sheet path narrows a ConfigurationFailed state down to a retry sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import installer.afci.RestartTypeSelectionItem
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import configsheet.RetrySheet
import ui.progress.ClickableProgressIndicator
import app.ui.radiolist.RadioListItemWithSubtitle
import installer.afci.AfciSettingsContent
import radio.SmaRadioGroup
import screencontainer.ScreenContainer
import app.compose.ColoredSurface
import app.donut.ThemedText as SmaText
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles

/**
 * Retry and cancel arrive as plain lambdas, so callers can pass method references from their
 * callbacks.
 */
@Composable
fun showFailedConfigurationSheet(
    sheetState: SheetState.ConfigurationFailed,
    onSetAfciConfigurationFailedRetryClick: () -> Unit,
    onSetAfciConfigurationFailedCancelClick: () -> Unit
) {
    // Only the Generic failure shows a RetrySheet; other ConfigurationFailed subtypes render
    // nothing.
    when (sheetState) {
        is SheetState.ConfigurationFailed.Generic -> RetrySheet(
            sheetState = sheetState,
            onRetryAction = onSetAfciConfigurationFailedRetryClick,
            onCancelAction = onSetAfciConfigurationFailedCancelClick,
        )
    }
}

@Composable
fun AfciSettingsScreen(
    uiState: AfciSettingsUiState,
    contentClickListener: AfciSettingsContentClickListener,
    sheetClickListener: AfciSettingsCallbacks
) {
    val sheetState = uiState.sheetState

    // The sheet content lambda gets the current sheet state back as it and forwards it to
    // AfciSheetContentRenderer, and hiding the sheet goes to the sheet listener, not the content
    // listener.
    ScreenContainer(
        sheetState = sheetState,
        headerContent = { AfciSettingsScreenContent(contentClickListener)() },
        contentScreen = { AfciSettingsContent(contentClickListener)() },
        sheetContent = { AfciSheetContentRenderer(sheetClickListener)(it) },
        onHideSheet = sheetClickListener::onHideSheetClick
    ) { AfciScreenContentRenderer(uiState, contentClickListener)(this) }
    // Drawn after ScreenContainer, so the indicator sits on top of the screen while the state is
    // SendingData and disappears once it becomes Data.
    if (uiState is AfciSettingsUiState.SendingData) ClickableProgressIndicator()
}

@Composable
fun AfciSettingsHeader() {
    SmaText(
        text = stringResource(id = R.string.afci_screen_title),
        style = LocalTextStyles.current.styleTitlePrimary,
        modifier = Modifier.fillMaxWidth()
    )
    SmaText(
        text = stringResource(id = R.string.afci_screen_text),
        modifier = Modifier.padding(top = LocalDimensions.current.largeSpacing).fillMaxWidth(),
        style = LocalTextStyles.current.styleBodySecondary
    )
}

@Composable
fun RestartTypeRadioGroup(
    uiState: AfciSettingsUiState,
    onRestartTypeSelected: (AfciRestartType) -> Unit
) {
    // The item list is built once and remembered across recompositions. The when covers every
    // AfciRestartType, so a new enum value won't compile until it gets a title and subtitle here:
    // FiveErrIn24h maps to the auto-deactivate strings, On to delay, Off to manual.
    val values = remember { mutableStateOf(AfciRestartType.values().map {
        val title: Int
        val subTitle: Int
        when(it) {
            AfciRestartType.FiveErrIn24h -> {
                title = R.string.afci_screen_title_auto_deactivate
                subTitle = R.string.afci_screen_subtitle_auto_deactivate
            }
            AfciRestartType.On -> {
                title = R.string.afci_screen_title_delay
                subTitle = R.string.afci_screen_subtitle_delay
            }
            AfciRestartType.Off -> {
                title = R.string.afci_screen_title_manual
                subTitle = R.string.afci_screen_subtitle_manual
            }
        }

        RestartTypeSelectionItem(
            title, subTitle, it
        )
    }) }

    SmaRadioGroup(Modifier.padding(top = LocalDimensions.current.largeSpacing).fillMaxWidth()) {
        for (item in values.value) {
            // Each item is keyed by its restart type
            key(item.restartType) {
                // Selection is derived from uiState on every recomposition, not stored here, so a
                // row shows as selected only after the click has updated the configuration and new
                // state arrives.
                RadioListItemWithSubtitle(
                    selected = uiState.config.afciRestartType == item.restartType,
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = item.titleResId),
                    subtitle = stringResource(id = item.subtitleResId),
                    onClick = { onRestartTypeSelected(item.restartType) }
                )
                ColoredSurface()
            }
        }
    }
}
