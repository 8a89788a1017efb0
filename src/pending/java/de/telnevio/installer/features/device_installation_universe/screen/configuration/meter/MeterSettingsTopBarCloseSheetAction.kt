/*
 * Forwards a close tap from the top bar to the sheet listener's onSheetCloseClick handler.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import actions.MeterSettingsSheetListener

private class MeterSettingsTopBarCloseSheetAction(
	private val listener: MeterSettingsSheetListener
) : () -> Unit {
	override fun invoke() {
		listener.onSheetCloseClick()
	}
}
