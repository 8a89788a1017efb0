package de.telnevio.apps.android.digitaltwin.entity.afci

/**
 * How the device restarts after an arc fault (AfciConfigMapper reads it from the API's values):
 * never on its own, always, or until five faults within 24 hours.
 */
enum class AfciRestartType {
    Off,
    On,
    FiveErrIn24h,
}
