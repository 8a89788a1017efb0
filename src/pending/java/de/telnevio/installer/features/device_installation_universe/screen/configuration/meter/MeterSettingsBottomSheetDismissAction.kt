/*
 * Routes a dismissal to the same back handler that the sheet's back action uses.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.BottomSheetActions

private class MeterSettingsBottomSheetDismissAction(
	private val actions: BottomSheetActions
) : () -> Unit {
	override fun invoke() {
		actions.onBackClick()
	}
}
