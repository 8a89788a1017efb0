/*
 * Like the other halt wrappers, each invocation calls halt on the held TransportControls instance.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.TransportControls

private class CalroNorReserveSheetSecondHaltAction(
    private val controls: TransportControls,
) : () -> Unit {
    override fun invoke() = controls.halt()
}
