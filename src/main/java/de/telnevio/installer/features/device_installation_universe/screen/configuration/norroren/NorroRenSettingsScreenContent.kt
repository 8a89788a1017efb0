package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import de.telnevio.installer.R
import installer.ui.TopAppBar

/** The rapid shutdown screen's top bar: its title, back and close. */
class NorroRenSettingsScreenContent(
    @JvmField val callbacks: NorroRenSettingsActions,
) {
    @Composable
    operator fun invoke() {
        // The references are rebuilt only when the actions instance changes, so the app bar sees
        // stable lambdas across recompositions.
        val onBackClick = remember(callbacks) { callbacks::onBackClick }
        val onCloseClick = remember(callbacks) { callbacks::onCloseClick }
        TopAppBar(title = stringResource(R.string.norroren_settings_title), onNavigationClick = onBackClick, onActionClick = onCloseClick)
    }
}
