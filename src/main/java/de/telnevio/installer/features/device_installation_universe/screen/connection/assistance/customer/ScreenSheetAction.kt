/*
 * Wraps one ActionCallback as a no-argument function that calls onAction each time it runs.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import app.common.callbacks.ActionCallback

private class ScreenSheetAction(
    private val callback: ActionCallback
) : () -> Unit {

    override fun invoke() {
        callback.onAction()
    }
}
