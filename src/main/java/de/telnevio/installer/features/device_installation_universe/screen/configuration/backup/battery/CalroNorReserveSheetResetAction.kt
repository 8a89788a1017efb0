/*
 * Wraps TransportControls.reset as a parameterless function object, and each call forwards
 * straight to the controls.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.TransportControls

private class CalroNorReserveSheetResetAction(
    private val controls: TransportControls,
) : () -> Unit {
    override fun invoke() = controls.reset()
}
