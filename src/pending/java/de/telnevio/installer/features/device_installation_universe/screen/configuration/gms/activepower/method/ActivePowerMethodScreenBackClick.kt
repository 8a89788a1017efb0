/*
 * Adapts ConstantSettingActions to a no-argument screen back callback that calls onBackClick on
 * every invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ConstantSettingActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodScreenBackClick(
    private val actions: ConstantSettingActions,
) : () -> Unit {

    override fun invoke() = actions.onBackClick()
}
