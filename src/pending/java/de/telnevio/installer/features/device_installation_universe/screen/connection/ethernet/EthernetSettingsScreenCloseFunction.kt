/*
 * Adapts the close-sheet callback into a no-argument function; invoking it forwards straight to
 * onCloseSheetClick with no extra work.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import ethernetactions.EthernetSettingsCallbacks

/** Lambda wrapper for closing the screen. */
internal class EthernetSettingsScreenCloseFunction(
    private val callbacks: EthernetSettingsCallbacks,
) : Function0<Unit> {
    override fun invoke() {
        callbacks.onCloseSheetClick()
    }
}
