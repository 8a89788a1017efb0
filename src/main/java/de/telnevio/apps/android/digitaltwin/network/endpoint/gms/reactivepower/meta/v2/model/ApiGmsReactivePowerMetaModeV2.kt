package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2.model

/**
 * The meta twin's reactive power mode on the wire (`app.reactivepower.ReactivePowerModeMapper`
 * maps the names, `reactivepower.mode.ConfigCodec` reads [value] as the key of the mode's name); the same names as the
 * gms-core twin's `ApiGmsCoreReactivePowerModeV1`.
 */
enum class ApiGmsReactivePowerMetaModeV2(val value: String) {
    Off("Off"),
    VArCtlVol("VArCtlVol"),
    PFCtlW("PFCtlW"),
    PFCtlVol("PFCtlVol"),
    VArCtlW("VArCtlW"),
    PFCnst("PFCnst"),
    VArCnstNom("VArCnstNom"),
}
