/*
 * Adapts FirmwareUpdateActions to a () -> Unit callback, and each invocation calls onRetry on the
 * held actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update

import firmwareactions.FirmwareUpdateActions

private class FirmwareUpdateCardRetryAction(private val actions: FirmwareUpdateActions) : () -> Unit {
    override fun invoke() {
        actions.onRetry()
    }
}
