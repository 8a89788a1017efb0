/*
 * Scrolls the permissions screen back to the top when the UI state carries a pending scroll event.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import el.PortalServicePermissionsEvent
import portalui.PortalServicePermissionsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun PortalServicePermissionsScreenEffect(
    uiState: PortalServicePermissionsUiState,
    scope: CoroutineScope,
    scrollState: ScrollState,
) {
    // Keyed on the event itself, so the same event does not scroll again on every recomposition.
    LaunchedEffect(uiState.event) {
        val scrollEvent = uiState.event
        if (scrollEvent is PortalServicePermissionsEvent.Scroll && scrollEvent.isPending) {
            // Launched in the caller's scope, so a later event change cancels only the effect, not
            // a running scroll animation.
            scope.launch { scrollToTop(scrollState) }
        }
    }
}

private suspend fun scrollToTop(scrollState: ScrollState) {
    scrollState.animateScrollTo(0)
}
