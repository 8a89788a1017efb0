/*
 * Wraps a PrisaTixRuleSettingsListener as a no-argument action, and each call goes straight to
 * onConfirm.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.PrisaTixRuleSettingsListener

internal class PrisaTixRuleSettingsBottomSheetAction2(private val listener: PrisaTixRuleSettingsListener) : () -> Unit {
    override fun invoke() {
        listener.onConfirm()
    }
}
