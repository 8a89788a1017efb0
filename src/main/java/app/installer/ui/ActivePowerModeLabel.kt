/*
 * Labels an active power mode with its enum constant name and ignores the list index.
 */
package app.installer.ui

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

class ActivePowerModeLabel : (Int, GmsCoreActivePowerMode) -> String {
    override fun invoke(index: Int, mode: GmsCoreActivePowerMode): String {
        return mode.name
    }
}
