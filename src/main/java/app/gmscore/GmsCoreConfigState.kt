package app.gmscore

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerLoopType
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import reactivepower.mode.ReactivePowerMode

/**
 * The device's grid management settings read from the gms-core twin (the
 * gms-core mapper builds it, the external API access screen reads [smaCloudEnabled]).
 */
data class GmsCoreConfigState(
    val activePowerMode: GmsCoreActivePowerMode,
    val reactivePowerMode: ReactivePowerMode.ModeSetting,
    val plantPowerRatingWatt: Double,
    val plantPowerRatingWattProposal: Double,
    val smaCloudEnabled: Boolean,
    val loopType: GmsCoreActivePowerLoopType,
)
