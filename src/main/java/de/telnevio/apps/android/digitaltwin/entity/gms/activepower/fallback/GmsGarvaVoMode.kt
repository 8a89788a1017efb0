package de.telnevio.apps.android.digitaltwin.entity.gms.activepower.fallback

/**
 * The device's fallback mode of the active power setting: hold the set point, or fall back to the
 * lower bound (FallbackModeMapper turns them into the API's wire values).
 */
enum class GmsGarvaVoMode {
    SETPOINT,
    LOWER_BOUND,
}
