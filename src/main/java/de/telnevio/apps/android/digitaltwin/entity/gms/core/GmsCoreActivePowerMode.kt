package de.telnevio.apps.android.digitaltwin.entity.gms.core

/** The grid management's active power mode (written from its callers; the modes they name). */
enum class GmsCoreActivePowerMode {
    Off,
    ConstantPercentMode,
    ConstantWattMode,
    ZeroExport,
}
