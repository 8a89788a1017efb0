package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import ethernetactions.EthernetSettingsCallbacks

/** Lambda wrapper for submitting from the bottom sheet. */
internal class EthernetSettingsBottomSheetSubmitFunction(
    private val callbacks: EthernetSettingsCallbacks,
) : Function0<Unit> {
    /**
     * Forwards only; any validation belongs to the callbacks implementation.
     */
    override fun invoke() {
        callbacks.onSubmitClick()
    }
}
