/*
 * Zero-argument function object whose invocation forwards to onCancel on the ActionCallbacks it
 * was built with.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.callback2.ActionCallbacks

internal class GridSettingTypeSettingsBottomBarAction1(
    private val callbacks: ActionCallbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onCancel()
    }
}
