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
 * Must stay the exact inverse of toReactivePowerMode below, so a mode survives a round trip to the
 * API unchanged.
 */
fun ModeSetting.toApiReactivePowerMode() = when (this) {
    NotAvailableMode -> ApiGmsCoreReactivePowerModeV1.NaNStt
    OffMode -> ApiGmsCoreReactivePowerModeV1.Off
    QUMode -> ApiGmsCoreReactivePowerModeV1.VArCtlVol
    CosPhiPMode -> ApiGmsCoreReactivePowerModeV1.PFCtlW
    CosPhiUMode -> ApiGmsCoreReactivePowerModeV1.PFCtlVol
    QPMode -> ApiGmsCoreReactivePowerModeV1.VArCtlW
    ConstCosPhiMode -> ApiGmsCoreReactivePowerModeV1.PFCnst
    AbsQMode -> ApiGmsCoreReactivePowerModeV1.VArCnstNom
}

/**
 * Exhaustive over the API enum; adding a constant forces a mapping here and in the reverse
 * function.
 */
fun ApiGmsCoreReactivePowerModeV1.toReactivePowerMode() = when (this) {
    ApiGmsCoreReactivePowerModeV1.NaNStt -> NotAvailableMode
    ApiGmsCoreReactivePowerModeV1.Off -> OffMode
    ApiGmsCoreReactivePowerModeV1.VArCtlVol -> QUMode
    ApiGmsCoreReactivePowerModeV1.PFCtlW -> CosPhiPMode
    ApiGmsCoreReactivePowerModeV1.PFCtlVol -> CosPhiUMode
    ApiGmsCoreReactivePowerModeV1.VArCtlW -> QPMode
    ApiGmsCoreReactivePowerModeV1.PFCnst -> ConstCosPhiMode
    ApiGmsCoreReactivePowerModeV1.VArCnstNom -> AbsQMode
}
