/*
 * Wraps ActivePowerMethodActions as a no-argument callback that forwards each call to onNextClick,
 * for the bottom sheet's next action.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ActivePowerMethodActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodBottomSheetNextClick(
    private val actions: ActivePowerMethodActions
) : () -> Unit {

    override fun invoke() = actions.onNextClick()
}
