package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.device.selection.UpgradeCallbacks

/**
 * Adapts UpgradeCallbacks to a no-argument function; every call forwards straight to onStart, with
 * no state.
 */
internal class UpgradeStartAction(private val callbacks: UpgradeCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onStart()
    }
}
