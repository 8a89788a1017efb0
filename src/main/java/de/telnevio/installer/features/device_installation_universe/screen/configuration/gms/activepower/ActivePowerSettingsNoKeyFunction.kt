package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

/**
 * Item function that yields null for every mode.
 */
object ActivePowerSettingsNoKeyFunction : (Int) -> Any? {
    /**
     * Returning null for every index leaves item identity to the list's default handling.
     */
    override fun invoke(index: Int): Any? = null
}
