package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.telnevio.installer.R
import installer.ui.TopAppBar

import androidx.compose.ui.res.stringResource

/**
 * Top bar content for the AFCI settings screen, with a fixed title and back and close actions.
 */
class AfciSettingsScreenContent(
    @JvmField val callbacks: AfciSettingsContentClickListener,
) {
    @Composable
    operator fun invoke() {
        // The references are rebuilt only when the listener instance changes, so the app bar sees
        // stable lambdas across recompositions.
        val onBackClick = remember(callbacks) { callbacks::onBackClick }
        val onCloseClick = remember(callbacks) { callbacks::onCloseClick }
        val title = stringResource(R.string.afci_settings_title)
        TopAppBar(title = title, onNavigationClick = onBackClick, onActionClick = onCloseClick)
    }
}
