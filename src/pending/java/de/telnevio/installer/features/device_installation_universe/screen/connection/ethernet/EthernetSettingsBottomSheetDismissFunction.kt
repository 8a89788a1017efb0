/*
 * Adapts the sheet dismissal callback into a no-argument function for use wherever a plain lambda
 * is expected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import ethernetactions.EthernetSettingsCallbacks

/** Lambda wrapper for handling sheet dismissal. */
internal class EthernetSettingsBottomSheetDismissFunction(
    private val callbacks: EthernetSettingsCallbacks,
) : Function0<Unit> {
    override fun invoke() {
        callbacks.onDismissSheetClick()
    }
}
