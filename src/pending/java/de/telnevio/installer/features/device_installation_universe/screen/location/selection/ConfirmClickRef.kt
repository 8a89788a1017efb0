/*
 * Wraps a listener's onConfirmClick as a no-argument function value, forwarding each call
 * unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import ui.country.LocationSelectionListener

private class ConfirmClickRef(
    private val listener: LocationSelectionListener
) : () -> Unit {
    override fun invoke() {
        listener.onConfirmClick()
    }
}
