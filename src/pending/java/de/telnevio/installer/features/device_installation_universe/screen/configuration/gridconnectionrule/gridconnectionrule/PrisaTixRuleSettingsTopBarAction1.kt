/*
 * Holds TopBarActions and, when invoked with no arguments, forwards only to onNavigateBack.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import country.TopBarActions

internal class PrisaTixRuleSettingsTopBarAction1(private val actions: TopBarActions) : () -> Unit {
    override fun invoke() {
        actions.onNavigateBack()
    }
}
