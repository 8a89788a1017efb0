package de.telnevio.apps.android.digitaltwin.entity.time

/** A restriction the device reports on its system time (system-time/v2 options). */
enum class TimeRestriction {
    /** The device's clock holds a valid time. */
    TimeIsValid,
}
