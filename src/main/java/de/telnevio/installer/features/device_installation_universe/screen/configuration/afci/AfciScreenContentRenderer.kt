/*
 * Draws the scrollable body of the AFCI settings screen: a full-size column, padded at top and
 * sides from the theme dimensions, holding the title and description header followed by the
 * restart-type radio list. The renderer is built with the current ui state and listener, and each
 * radio selection goes straight to the listener's onRestartTypeSelected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import screencontainer.ScreenContainerScope
import app.ui.theme.LocalDimensions

class AfciScreenContentRenderer(
    private val uiState: AfciSettingsUiState,
    private val contentClickListener: AfciSettingsContentClickListener,
) {
    @Composable
    operator fun invoke(screenContainerScope: ScreenContainerScope) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(
                top = LocalDimensions.current.contentTopSpacing,
                start = LocalDimensions.current.largeSpacing,
                end = LocalDimensions.current.largeSpacing
            )
        ) {
            AfciSettingsHeader()
            RestartTypeRadioGroup(uiState, contentClickListener::onRestartTypeSelected)
        }
    }
}
