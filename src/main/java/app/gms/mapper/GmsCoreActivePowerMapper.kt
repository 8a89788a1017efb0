/*
 * Builds the combined active/reactive power configuration from the device properties, or null
 * unless every required value is present. Three enable flags resolve to one active power mode by
 * fixed priority, the grid operator feed-in value goes through toReactivePowerMode, and the API
 * loop type maps onto the app's open or closed loop type.
 */
package app.gms.mapper

import app.gmscore.GmsCoreConfigState
import app.gms.properties.Properties
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerLoopType
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model.properties.ApiGmsCoreLoopTypeV1

fun Properties.toActivePowerSettings(): GmsCoreConfigState? {
    val plantPowerRatingWatt = generalSettings?.plantPowerRatingWatt
    val plantPowerRatingWattProposal = generalSettings?.plantPowerRatingWattProposal
    val activePowerMode = activePowerSettings
        ?.let { settings ->
            when {
                // Any missing flag makes the mode, and so the whole result, null. Otherwise the
                // first true flag wins in this order: zero export, constant percent, constant
                // watt. For example, percent and watt both true gives ConstantPercentMode, and all
                // false gives Off.
                settings.constantWattModeEnabled == null ||
                    settings.constantPercentModeEnabled == null ||
                    settings.phaseWiseZeroExportEnabled == null -> null
                settings.phaseWiseZeroExportEnabled == true -> GmsCoreActivePowerMode.ZeroExport
                settings.constantPercentModeEnabled == true -> GmsCoreActivePowerMode.ConstantPercentMode
                settings.constantWattModeEnabled == true -> GmsCoreActivePowerMode.ConstantWattMode
                else -> GmsCoreActivePowerMode.Off
            }
        }

    val reactivePowerMode =
        reactivePowerSettings?.reactivePowerModeGridOperatorFeedIn?.toReactivePowerMode()
    val loopType = activePowerSettings?.loopType?.let {
        when (it) {
            ApiGmsCoreLoopTypeV1.ModOpnCtl -> GmsCoreActivePowerLoopType.Open
            ApiGmsCoreLoopTypeV1.ModClsCtl -> GmsCoreActivePowerLoopType.Closed
        }
    }

    // All five values must be non-null. The cloud flag is optional and falls back to false.
    return if (
        loopType != null &&
        plantPowerRatingWatt != null &&
        plantPowerRatingWattProposal != null &&
        reactivePowerMode != null &&
        activePowerMode != null
    ) {
        GmsCoreConfigState(
            activePowerMode = activePowerMode,
            reactivePowerMode = reactivePowerMode,
            plantPowerRatingWatt = plantPowerRatingWatt,
            plantPowerRatingWattProposal = plantPowerRatingWattProposal,
            smaCloudEnabled = activePowerSettings?.smaCloudEnabled ?: false,
            loopType = loopType
        )
    } else {
        null
    }
}
