package de.telnevio.apps.android.digitaltwin.entity.norroren

/**
 * The rapid shutdown function's operation mode (NorroRenMapper reads it from the API's values).
 */
enum class NorroRenOperationMode {
    Off,
    On,
    SunSpecShutdown,
}
