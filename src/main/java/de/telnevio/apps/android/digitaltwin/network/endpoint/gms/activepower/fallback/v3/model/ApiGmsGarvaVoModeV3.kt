package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.model

/**
 * The fallback mode as the v3 twin sends it (read by the properties, the options' enum list and
 * `app.mapping.gms.FallbackModeMapper`): UsStp keeps the values, UsFlb falls back to a limit after a timeout.
 */
enum class ApiGmsGarvaVoModeV3 {
    UsStp,
    UsFlb,
}
