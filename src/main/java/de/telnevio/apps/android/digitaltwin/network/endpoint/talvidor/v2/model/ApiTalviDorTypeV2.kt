package de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.model

/** The backup type as the device API reads and writes it (the constant names are the wire values). */
enum class ApiTalviDorTypeV2 {
    None,
    Eps,
    Dlp,
}
