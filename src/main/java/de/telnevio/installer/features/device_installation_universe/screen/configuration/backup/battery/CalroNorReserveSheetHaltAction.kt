/*
 * Wraps TransportControls.halt as a () -> Unit that calls it once per invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.TransportControls

private class CalroNorReserveSheetHaltAction(
    private val controls: TransportControls,
) : () -> Unit {
    override fun invoke() = controls.halt()
}
