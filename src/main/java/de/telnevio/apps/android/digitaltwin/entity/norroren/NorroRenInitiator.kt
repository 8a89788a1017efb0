package de.telnevio.apps.android.digitaltwin.entity.norroren

/**
 * What starts the rapid shutdown (NorroRenMapper reads it from the API's values): a digital input
 * or the AC disconnection.
 */
enum class NorroRenInitiator {
    DigitalInput,
    AcDisconnect,
}
