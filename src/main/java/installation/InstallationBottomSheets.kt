package installation

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The installation's sheets (over every screen), as a screen leaving the installation hides them. */
class InstallationBottomSheets(handler: SheetStateHandler) {
    val installationScopedBottomSheetFlow = Sheets(handler)

    class Sheets(private val handler: SheetStateHandler) {
        /** Hides the installation-wide sheet and the screen's sheet. */
        fun hideAll() {
            handler.updateSheetState(SheetState.Hidden)
            handler.updateLegacySheetState(SheetState.Hidden)
        }
    }
}
