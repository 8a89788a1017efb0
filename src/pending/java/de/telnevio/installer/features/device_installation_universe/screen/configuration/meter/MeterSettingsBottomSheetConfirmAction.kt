/*
 * Forwards a confirm tap as a plain callback to the sheet actions' confirm handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.BottomSheetActions

private class MeterSettingsBottomSheetConfirmAction(
	private val actions: BottomSheetActions
) : () -> Unit {
	override fun invoke() {
		actions.onConfirmClick()
	}
}
