/*
 * Lets the screen reuse the bottom sheet actions' back handler as its own back callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.BottomSheetActions

private class MeterSettingsScreenBackAction(
	private val actions: BottomSheetActions
) : () -> Unit {
	override fun invoke() {
		actions.onBackClick()
	}
}
