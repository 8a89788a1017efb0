package app.reactivepower

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2.model.ApiGmsReactivePowerMetaModeV2
import reactivepower.mode.ReactivePowerMode

/**
 * Maps this [ReactivePowerMode.ModeOption] from the domain to the
 * [ApiGmsReactivePowerMetaModeV2] that is used in the network layer.
 *
 * @return The [ApiGmsReactivePowerMetaModeV2] that is used in the network layer.
 */
fun ReactivePowerMode.ModeOption.toApiMode(): ApiGmsReactivePowerMetaModeV2 = when (this) {
    ReactivePowerMode.OffMode -> ApiGmsReactivePowerMetaModeV2.Off
    // QU control corresponds to reactive power set by voltage.
    ReactivePowerMode.QUMode -> ApiGmsReactivePowerMetaModeV2.VArCtlVol
    // Cos phi over active power corresponds to power factor set by active power.
    ReactivePowerMode.CosPhiPMode -> ApiGmsReactivePowerMetaModeV2.PFCtlW
    ReactivePowerMode.CosPhiUMode -> ApiGmsReactivePowerMetaModeV2.PFCtlVol
    ReactivePowerMode.QPMode -> ApiGmsReactivePowerMetaModeV2.VArCtlW
    // Constant cos phi maps to a fixed power factor, distinct from the voltage and power driven
    // variants.
    ReactivePowerMode.ConstCosPhiMode -> ApiGmsReactivePowerMetaModeV2.PFCnst
    ReactivePowerMode.AbsQMode -> ApiGmsReactivePowerMetaModeV2.VArCnstNom
}

/**
 * Maps this [ApiGmsReactivePowerMetaModeV2] from the network to the [ReactivePowerMode.ModeOption] that is used to
 * set the mode for the device from the user.
 *
 * @return The [ReactivePowerMode.ModeOption] that is used to set the mode for the device from the user.
 */
fun ApiGmsReactivePowerMetaModeV2.toDomainMode(): ReactivePowerMode.ModeOption = when (this) {
    // Keep in step with toApiMode so a mode survives a round trip unchanged.
    ApiGmsReactivePowerMetaModeV2.Off -> ReactivePowerMode.OffMode
    ApiGmsReactivePowerMetaModeV2.VArCtlVol -> ReactivePowerMode.QUMode
    ApiGmsReactivePowerMetaModeV2.PFCtlW -> ReactivePowerMode.CosPhiPMode
    ApiGmsReactivePowerMetaModeV2.PFCtlVol -> ReactivePowerMode.CosPhiUMode
    ApiGmsReactivePowerMetaModeV2.VArCtlW -> ReactivePowerMode.QPMode
    ApiGmsReactivePowerMetaModeV2.PFCnst -> ReactivePowerMode.ConstCosPhiMode
    ApiGmsReactivePowerMetaModeV2.VArCnstNom -> ReactivePowerMode.AbsQMode
}
