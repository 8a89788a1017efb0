/*
 * Forwards the call unchanged to hideSheet on the bottom sheet actions it wraps.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.BottomSheetActions

private class MeterSettingsBottomSheetHideAction(
	private val actions: BottomSheetActions
) : () -> Unit {
	override fun invoke() {
		actions.hideSheet()
	}
}
