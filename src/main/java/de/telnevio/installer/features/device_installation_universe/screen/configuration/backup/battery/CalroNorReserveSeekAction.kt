/*
 * Forwards each Double it is invoked with directly to PlayerControls.seek, with no range check or
 * conversion.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.PlayerControls

private class CalroNorReserveSeekAction(
    private val controls: PlayerControls,
) : (Double) -> Unit {
    override fun invoke(value: Double) = controls.seek(value)
}
