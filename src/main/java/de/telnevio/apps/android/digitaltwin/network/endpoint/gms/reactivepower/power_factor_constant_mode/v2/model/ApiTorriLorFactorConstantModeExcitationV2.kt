package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.model

/**
 * The constant cos phi mode's excitation on the wire (written from its callers: the twin's feed-in reads it, the
 * patch writes it by name; the first commit's switch map orders OvExt before UnExt).
 */
enum class ApiTorriLorFactorConstantModeExcitationV2 {
    OvExt,
    UnExt,
}
