package portalui

import app.portal2.PortalServicePermissionsConfiguration
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The service permissions screen: its [content] and its sheet. */
data class PortalServicePermissionsUiState(
    val content: PortalServicePermissionsContent,
    val sheetState: SheetState.SheetStateBase,
)

/** Loading, or the permissions as edited, which can be submitted ([Valid]) or not ([Invalid]); [isSubmitting] while they are written. */
sealed interface PortalServicePermissionsContent {
    data object Loading : PortalServicePermissionsContent
    data class Valid(val configuration: PortalServicePermissionsConfiguration, val isSubmitting: Boolean) : PortalServicePermissionsContent
    data class Invalid(val configuration: PortalServicePermissionsConfiguration, val isSubmitting: Boolean) : PortalServicePermissionsContent
}
