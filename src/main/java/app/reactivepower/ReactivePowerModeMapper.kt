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
    is ReactivePowerMode.OffMode -> ApiGmsReactivePowerMetaModeV2.Off
    // QU control corresponds to reactive power set by voltage.
    is ReactivePowerMode.QUMode -> ApiGmsReactivePowerMetaModeV2.VArCtlVol
    // Cos phi over active power corresponds to power factor set by active power.
    is ReactivePowerMode.CosPhiPMode -> ApiGmsReactivePowerMetaModeV2.PFCtlW
    is ReactivePowerMode.CosPhiUMode -> ApiGmsReactivePowerMetaModeV2.PFCtlVol
    is ReactivePowerMode.QPMode -> ApiGmsReactivePowerMetaModeV2.VArCtlW
    // Constant cos phi maps to a fixed power factor, distinct from the voltage and power driven
    // variants.
    is ReactivePowerMode.ConstCosPhiMode -> ApiGmsReactivePowerMetaModeV2.PFCnst
    is ReactivePowerMode.AbsQMode -> ApiGmsReactivePowerMetaModeV2.VArCnstNom
}

/**
 * Maps this [ApiGmsReactivePowerMetaModeV2] from the network to the [ReactivePowerMode.ModeOption] that is used to
 * set the mode for the device from the user.
 *
 * @return The [ReactivePowerMode.ModeOption] that is used to set the mode for the device from the user.
 */
fun ApiGmsReactivePowerMetaModeV2.toDomainMode(): ReactivePowerMode.ModeOption = when (this) {
    // Keep in step with toApiMode so a mode survives a round trip unchanged.
    ApiGmsReactivePowerMetaModeV2.Off -> ReactivePowerMode.OffMode.INSTANCE
    ApiGmsReactivePowerMetaModeV2.VArCtlVol -> ReactivePowerMode.QUMode.INSTANCE
    ApiGmsReactivePowerMetaModeV2.PFCtlW -> ReactivePowerMode.CosPhiPMode.INSTANCE
    ApiGmsReactivePowerMetaModeV2.PFCtlVol -> ReactivePowerMode.CosPhiUMode.INSTANCE
    ApiGmsReactivePowerMetaModeV2.VArCtlW -> ReactivePowerMode.QPMode.INSTANCE
    ApiGmsReactivePowerMetaModeV2.PFCnst -> ReactivePowerMode.ConstCosPhiMode.INSTANCE
    ApiGmsReactivePowerMetaModeV2.VArCnstNom -> ReactivePowerMode.AbsQMode.INSTANCE
}
