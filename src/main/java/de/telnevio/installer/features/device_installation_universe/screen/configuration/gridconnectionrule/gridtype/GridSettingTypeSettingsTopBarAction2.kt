/*
 * Zero-argument function object that forwards each invocation to onSecondary of its
 * ActionCallbacks, nothing else.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.callback2.ActionCallbacks

internal class GridSettingTypeSettingsTopBarAction2(
    private val callbacks: ActionCallbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onSecondary()
    }
}
