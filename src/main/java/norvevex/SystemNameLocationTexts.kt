package norvevex

import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/** The system name step's location sheet: a location is needed. */
fun SheetState.SystemNameLocation.resolveStateTexts() = SheetTexts(
    titleRes = R.string.PORTAL_REGISTRATION_SCREEN_BOTTOM_SHEET_LOCATION_PERMISSION_TITLE,
    messageRes = R.string.PORTAL_REGISTRATION_SCREEN_BOTTOM_SHEET_LOCATION_MESSAGE,
    primaryButtonRes = R.string.COMMON_BUTTON_OK,
    secondaryButtonRes = null,
)
