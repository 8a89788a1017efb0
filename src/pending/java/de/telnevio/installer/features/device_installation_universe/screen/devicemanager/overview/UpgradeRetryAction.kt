package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.device.selection.UpgradeCallbacks

/**
 * Turns UpgradeCallbacks into a no-argument function; each call forwards straight to onRetry,
 * keeping no state.
 */
internal class UpgradeRetryAction(private val callbacks: UpgradeCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onRetry()
    }
}
