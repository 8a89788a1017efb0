/*
 * Wraps TopBarActions as a no-argument action, and every call only forwards to onNavigateBack.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.TopBarActions

internal class PrisaTixRuleSettingsScreenAction1(private val actions: TopBarActions) : () -> Unit {
    override fun invoke() {
        actions.onNavigateBack()
    }
}
