/*
 * Forwards each call to onSelectMethodClick, the same target that
 * ActivePowerMethodBottomSheetSelectMethodClick calls, as a no-argument callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ActivePowerMethodActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodBottomSheetSelectMethodClick2(
    private val actions: ActivePowerMethodActions
) : () -> Unit {

    override fun invoke() = actions.onSelectMethodClick()
}
