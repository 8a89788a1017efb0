/*
 * Converts reactive power modes between the app's ModeSetting types and the API enum in both
 * directions. Both directions use the same eight pairs, so a mode that is sent and read back maps
 * to the same kind.
 */
package app.gms.mapper

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model.ApiGmsCoreReactivePowerModeV1
import reactivepower.mode.ReactivePowerMode.AbsQMode
import reactivepower.mode.ReactivePowerMode.ConstCosPhiMode
import reactivepower.mode.ReactivePowerMode.CosPhiPMode
import reactivepower.mode.ReactivePowerMode.CosPhiUMode
import reactivepower.mode.ReactivePowerMode.ModeSetting
import reactivepower.mode.ReactivePowerMode.NotAvailableMode
import reactivepower.mode.ReactivePowerMode.OffMode
import reactivepower.mode.ReactivePowerMode.QPMode
import reactivepower.mode.ReactivePowerMode.QUMode

/**
 * This is exhaustive over the ModeSetting subtypes, so a subtype added without a branch here fails
 * to compile.
 */
fun ModeSetting.toApiReactivePowerMode() = when (this) {
    is NotAvailableMode -> ApiGmsCoreReactivePowerModeV1.NaNStt
    is OffMode -> ApiGmsCoreReactivePowerModeV1.Off
    is QUMode -> ApiGmsCoreReactivePowerModeV1.VArCtlVol
    is CosPhiPMode -> ApiGmsCoreReactivePowerModeV1.PFCtlW
    is CosPhiUMode -> ApiGmsCoreReactivePowerModeV1.PFCtlVol
    is QPMode -> ApiGmsCoreReactivePowerModeV1.VArCtlW
    is ConstCosPhiMode -> ApiGmsCoreReactivePowerModeV1.PFCnst
    is AbsQMode -> ApiGmsCoreReactivePowerModeV1.VArCnstNom
}

/**
 * Every API constant has a branch, and each returns the shared INSTANCE of the matching mode. This
 * is used when reading both the current settings and the offered feed-in modes.
 */
fun ApiGmsCoreReactivePowerModeV1.toReactivePowerMode() = when (this) {
    ApiGmsCoreReactivePowerModeV1.NaNStt -> NotAvailableMode.INSTANCE
    ApiGmsCoreReactivePowerModeV1.Off -> OffMode.INSTANCE
    ApiGmsCoreReactivePowerModeV1.VArCtlVol -> QUMode.INSTANCE
    ApiGmsCoreReactivePowerModeV1.PFCtlW -> CosPhiPMode.INSTANCE
    ApiGmsCoreReactivePowerModeV1.PFCtlVol -> CosPhiUMode.INSTANCE
    ApiGmsCoreReactivePowerModeV1.VArCtlW -> QPMode.INSTANCE
    ApiGmsCoreReactivePowerModeV1.PFCnst -> ConstCosPhiMode.INSTANCE
    ApiGmsCoreReactivePowerModeV1.VArCnstNom -> AbsQMode.INSTANCE
}
