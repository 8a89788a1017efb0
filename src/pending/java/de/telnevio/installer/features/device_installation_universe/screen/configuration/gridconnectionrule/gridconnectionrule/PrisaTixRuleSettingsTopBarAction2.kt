/*
 * Wraps TopBarActions as a no-argument action, and every call only forwards to onClose.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.TopBarActions

internal class PrisaTixRuleSettingsTopBarAction2(private val actions: TopBarActions) : () -> Unit {
    override fun invoke() {
        actions.onClose()
    }
}
