package app.gms

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode

/**
 * The device's active power modes and the one set (read by the active power method's
 * view model and its config holder, which offers all of [GmsCoreActivePowerMode]).
 */
data class GmsActivePowerConfig(
    val modes: List<GmsCoreActivePowerMode>,
    val activeMode: GmsCoreActivePowerMode,
)
