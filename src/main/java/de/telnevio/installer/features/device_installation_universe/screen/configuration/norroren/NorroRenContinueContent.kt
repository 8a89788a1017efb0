/*
 * Draws the settings screen's full-width continue chip in the theme's default button style; a tap
 * calls the actions object's onContinueClick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.donut.Chip
import app.ui.theme.AppTheme

import de.telnevio.installer.R

class NorroRenContinueContent(
    @JvmField val callbacks: NorroRenSettingsActions,
) {
    /**
     * Calling an instance like a function composes the chip, so it must run inside a composition,
     * where resources and theme locals can be read.
     */
    @Composable
    operator fun invoke() {
        val fillElement = Modifier.fillMaxWidth()
        val text = stringResource(R.string.config_continue)
        val style = AppTheme.LocalButtonStyleFactory.current.defaultStyle()
        // Recreates the continue reference only when the actions object changed, keeping the
        // click lambda stable.
        val onContinueClick = remember(callbacks) { callbacks::onContinueClick }
        Chip(style, fillElement, text, null, true, onContinueClick)
    }
}
