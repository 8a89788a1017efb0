/*
 * Adapts TransportControls.halt into a no-argument function object that forwards each invocation
 * unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery

import playback.TransportControls

private class CalroNorReserveScreenHaltAction(
    private val controls: TransportControls,
) : () -> Unit {
    override fun invoke() = controls.halt()
}
