/*
 * Turns TransportControls.start into a () -> Unit so it can be passed wherever a function is
 * expected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.TransportControls

private class CalroNorReserveSheetStartAction(
    private val controls: TransportControls,
) : () -> Unit {
    override fun invoke() = controls.start()
}
