/*
 * Zero-argument function object that forwards each invocation to onDismiss of its
 * ExtendedActionCallbacks, with no other effect.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.callback2.ExtendedActionCallbacks

internal class GridSettingTypeSettingsBottomSheetAction8(
    private val callbacks: ExtendedActionCallbacks
) : () -> Unit {

    override fun invoke() {
        callbacks.onDismiss()
    }
}
