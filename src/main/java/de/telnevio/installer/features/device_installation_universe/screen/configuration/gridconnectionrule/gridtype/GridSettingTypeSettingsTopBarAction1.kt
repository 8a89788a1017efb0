/*
 * Zero-argument function object that forwards each invocation to onPrimary of its ActionCallbacks,
 * nothing else.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.callback2.ActionCallbacks

internal class GridSettingTypeSettingsTopBarAction1(
    private val callbacks: ActionCallbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onPrimary()
    }
}
