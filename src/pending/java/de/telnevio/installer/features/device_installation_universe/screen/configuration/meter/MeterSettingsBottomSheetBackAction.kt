/*
 * Forwards a back press from the bottom sheet to the sheet actions' back handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.BottomSheetActions

private class MeterSettingsBottomSheetBackAction(
	private val actions: BottomSheetActions
) : () -> Unit {
	override fun invoke() {
		actions.onBackClick()
	}
}
