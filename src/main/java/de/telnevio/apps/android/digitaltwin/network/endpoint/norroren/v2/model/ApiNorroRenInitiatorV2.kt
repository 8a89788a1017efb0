package de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.model

/** What starts the rapid shutdown, as the device API writes it (the constant names are the wire values). */
enum class ApiNorroRenInitiatorV2 {
    DigIn,
    ACPvDscon,
}
