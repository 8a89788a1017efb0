package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.model

/**
 * The constant cos phi mode's excitation on the wire (the twin's feed-in reads it, the
 * patch writes it by name).
 */
enum class ApiTorriLorFactorConstantModeExcitationV2 {
    OvExt,
    UnExt,
}
