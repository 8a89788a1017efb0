/*
 * Holds the listener and, when invoked with no arguments, forwards only to its onDismiss.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.PrisaTixRuleSettingsListener

internal class PrisaTixRuleSettingsScreenAction5(private val listener: PrisaTixRuleSettingsListener) : () -> Unit {
    override fun invoke() {
        listener.onDismiss()
    }
}
