/*
 * Zero-argument function object that, when invoked, calls onSecondary on the held
 * ExtendedActionCallbacks and nothing more.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.callback2.ExtendedActionCallbacks

internal class GridSettingTypeSettingsScreenAction5(
    private val callbacks: ExtendedActionCallbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onSecondary()
    }
}
