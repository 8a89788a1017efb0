/*
 * Passes each changed percent text unchanged to ConstantSettingActions.onPercentValueChanged. Any
 * parsing or validation happens there, not here.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ConstantSettingActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodConstantInPercentValueChanged(
    private val actions: ConstantSettingActions,
) : (String) -> Unit {
    override fun invoke(value: String) = actions.onPercentValueChanged(value)
}
