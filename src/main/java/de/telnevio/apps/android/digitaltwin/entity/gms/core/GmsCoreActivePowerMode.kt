package de.telnevio.apps.android.digitaltwin.entity.gms.core

/** The grid management's active power mode. */
enum class GmsCoreActivePowerMode {
    Off,
    ConstantPercentMode,
    ConstantWattMode,
    ZeroExport,
}
