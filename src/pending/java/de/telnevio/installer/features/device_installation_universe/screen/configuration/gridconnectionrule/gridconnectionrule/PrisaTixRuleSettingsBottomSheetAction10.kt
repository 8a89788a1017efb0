/*
 * Wraps a PrisaTixRuleSettingsListener as a no-argument action, and each call goes straight to
 * onBack.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.PrisaTixRuleSettingsListener

internal class PrisaTixRuleSettingsBottomSheetAction10(private val listener: PrisaTixRuleSettingsListener) : () -> Unit {
    override fun invoke() {
        listener.onBack()
    }
}
