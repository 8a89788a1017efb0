package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import connection.assistance.CustomerConnectionAssistanceUiState
import de.telnevio.installer.R
import installer.ui.TopAppBar

/**
 * Top app bar for customer connection assistance, with back and close.
 * The bar shows the first of the connection type titles, as this screen's state does not carry
 * the device's connection type.
 */
@Composable
internal fun CustomerConnectionAssistanceScreenContent(
    state: CustomerConnectionAssistanceUiState,
    callbacks: CustomerConnectionAssistanceCallbacks,
) {
    val title = stringResource(R.string.universe_customer_connection_assistance_title)
    // Back and close references are remembered per callbacks object.
    val onBack = remember(callbacks) { callbacks::onBackClick }
    val onClose = remember(callbacks) { callbacks::onCloseClick }
    TopAppBar(
        modifier = Modifier.testTag("customer_connection_assistance.top_app_bar"),
        title = title,
        onNavigationClick = onBack,
        onActionClick = onClose,
    )
}
