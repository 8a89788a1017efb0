package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model

/**
 * The reactive power modes as the gms-core twin names them (used by the
 * properties' and options' feed-in mode and `ReactivePowerModeMapper`).
 */
enum class ApiGmsCoreReactivePowerModeV1 {
    NaNStt,
    Off,
    VArCtlVol,
    PFCtlW,
    PFCtlVol,
    VArCtlW,
    PFCnst,
    VArCnstNom,
}
