package de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.model.options

/** The restrictions of the time property in the device's system-time/v2 options, by their wire names. */
enum class ApiTimeOptionsRestrictionV2 {
    TimeIsValid,
}
