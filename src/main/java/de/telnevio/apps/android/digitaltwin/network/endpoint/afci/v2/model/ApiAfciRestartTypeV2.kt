package de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.model

/** The AFCI restart type as the device API writes it (the constant names are the wire values). */
enum class ApiAfciRestartTypeV2 {
    Off,
    On,
    FiveErrIn24h,
}
