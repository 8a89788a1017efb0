/*
 * Passes each changed watt text unchanged to ConstantSettingActions.onKiloWattValueChanged. Any
 * parsing or validation happens there, not here.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ConstantSettingActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodConstantInWattValueChanged(
    private val actions: ConstantSettingActions,
) : (String) -> Unit {
    override fun invoke(value: String) = actions.onKiloWattValueChanged(value)
}
