package de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode

/**
 * Excitation of the constant power factor mode: under-excited first,
 * over-excited second, the order the excitation radio group titles by ordinal; the twin's
 * patch maps them to the API's UnExt / OvExt.
 */
enum class TorriLorFactorConstantModeExcitation {
    UN_EXT,
    OV_EXT,
}
