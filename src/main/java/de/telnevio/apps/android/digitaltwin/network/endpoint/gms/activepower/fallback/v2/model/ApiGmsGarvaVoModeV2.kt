package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.model

/**
 * The fallback mode's wire value (`soldatix.FallbackPatchMapper` writes [value] into the
 * JSON Patch, the mode mappers read the names): UsStp keeps the values, UsFlb falls back to a limit after a timeout.
 */
enum class ApiGmsGarvaVoModeV2(val value: String) {
    UsStp("UsStp"),
    UsFlb("UsFlb"),
}
