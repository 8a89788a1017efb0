/*
 * Adapts ConstantSettingActions to a no-argument top bar info callback that calls onInfoClick on
 * every invocation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ConstantSettingActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodTopBarInfoClick(
    private val actions: ConstantSettingActions,
) : () -> Unit {

    override fun invoke() = actions.onInfoClick()
}
