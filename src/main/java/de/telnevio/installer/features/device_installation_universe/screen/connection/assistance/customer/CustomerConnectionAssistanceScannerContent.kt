/*
 * Draws the connection assistance screen's full-width scan chip in the theme's default style; a
 * tap calls the callbacks' onRequestQrCode.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.Chip
import app.ui.theme.AppTheme
import de.telnevio.installer.R

@Composable
internal fun CustomerConnectionAssistanceScannerContent(callbacks: CustomerConnectionAssistanceCallbacks) {
    val style = AppTheme.LocalButtonStyleFactory.current.defaultStyle()
    // The label is looked up on each composition, so it follows the current resource
    // configuration.
    val text = stringResource(R.string.universe_customer_connection_assistance_scan)
    // Rebuilt only for a new callbacks object, so the button keeps a stable click handler.
    val onRequestQrCode = remember(callbacks) { callbacks::onRequestQrCode }
    // The test tag names the button for UI tests.
    Chip(style, Modifier.fillMaxWidth().testTag("customer_connection_assistance.enable_scanner_button"), text, null, true, onRequestQrCode)
}
