/*
 * Adapts the listener to a no-argument callback, and every invocation forwards only to onBack.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.PrisaTixRuleSettingsListener

internal class PrisaTixRuleSettingsBottomSheetAction12(private val listener: PrisaTixRuleSettingsListener) : () -> Unit {
    override fun invoke() {
        listener.onBack()
    }
}
