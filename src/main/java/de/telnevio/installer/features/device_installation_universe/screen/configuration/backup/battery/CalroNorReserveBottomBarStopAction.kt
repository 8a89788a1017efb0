/*
 * Wraps the stop call of a PlayerControls instance as a no-argument function object.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.PlayerControls

private class CalroNorReserveBottomBarStopAction(
    private val controls: PlayerControls,
) : () -> Unit {
    override fun invoke() = controls.stop()
}
