package de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model

/** The rapid shutdown operation mode as the device API writes it (the constant names are the wire values). */
enum class ApiNorroRenOperationModeV2 {
    Off,
    On,
    FstShtdownSma,
}
