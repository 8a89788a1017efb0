/*
 * Wraps ActivePowerMethodActions as a no-argument callback that forwards each call to onEditClick,
 * for the bottom sheet's edit action.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import actions.ActivePowerMethodActions

@Suppress("ConstructorParameterNaming")
private class ActivePowerMethodBottomSheetEditClick(
    private val actions: ActivePowerMethodActions
) : () -> Unit {

    override fun invoke() = actions.onEditClick()
}
