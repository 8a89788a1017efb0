package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import app.ui.meter.EnergyMeterIdSelector

internal class MeterSettingsItemsContent(
	private val content: EnergyMeterIdSelector,
	private val items: List<EnergyMeter>
) : (Int) -> Any {
	/**
	 * Maps a list position to the selector's result for that meter; an index outside items throws.
	 */
	override fun invoke(index: Int): Any {
		val item = items[index]
		return content.invoke(index, item)
	}
}
