/*
 * Picks the selected mode as the current mode if set, else the fallback; for example, null and
 * ZeroExport give ZeroExport.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

internal class SelectedMethodResolver {
    fun resolve(
        currentMode: GmsCoreActivePowerMode?,
        fallbackMode: GmsCoreActivePowerMode?
    ): GmsCoreActivePowerMode? = currentMode ?: fallbackMode
}
