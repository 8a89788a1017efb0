/*
 * Adapts ActivePowerMethodActions to a no-argument screen edit callback that calls onEditClick on
 * every invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ActivePowerMethodActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodScreenEditClick(
    private val actions: ActivePowerMethodActions
) : () -> Unit {

    override fun invoke() = actions.onEditClick()
}
