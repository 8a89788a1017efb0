/*
 * Wraps ActivePowerMethodActions as a no-argument callback that forwards each call to
 * onRetryClick, for the bottom sheet's retry action.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ActivePowerMethodActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodBottomSheetRetryClick(
    private val actions: ActivePowerMethodActions
) : () -> Unit {

    override fun invoke() = actions.onRetryClick()
}
