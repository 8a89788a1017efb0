/*
 * Holds a PlayerControls reference and calls its play method each time this function object is
 * invoked.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.PlayerControls

private class CalroNorReserveTopBarPlayAction(
    private val controls: PlayerControls,
) : () -> Unit {
    override fun invoke() = controls.play()
}
