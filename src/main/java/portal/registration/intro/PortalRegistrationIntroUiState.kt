package portal.registration.intro

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import portalintro.EldeTorIntroContentState

/** The portal registration intro: its [content] and its sheet ([auxSheet], Hidden for none). */
data class PortalRegistrationIntroUiState(
    val content: EldeTorIntroContentState,
    val auxSheet: SheetState,
) {
    val contentState: EldeTorIntroContentState get() = content
    val sheetState: SheetState get() = auxSheet
}
