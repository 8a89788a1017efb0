/*
 * Forwards a tap on sensor info to onSensorInfoClick of the wrapped bottom sheet actions.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.BottomSheetActions

private class MeterSettingsBottomSheetSensorInfoAction(
	private val actions: BottomSheetActions
) : () -> Unit {
	override fun invoke() {
		actions.onSensorInfoClick()
	}
}
