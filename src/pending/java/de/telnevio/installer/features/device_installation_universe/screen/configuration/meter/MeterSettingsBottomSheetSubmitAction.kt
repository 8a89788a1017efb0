/*
 * Forwards a submit tap unchanged to onSubmitClick of the wrapped bottom sheet actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.BottomSheetActions

private class MeterSettingsBottomSheetSubmitAction(
	private val actions: BottomSheetActions
) : () -> Unit {
	override fun invoke() {
		actions.onSubmitClick()
	}
}
