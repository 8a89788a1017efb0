package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter

internal class MeterSettingsItemsKey(
	private val items: List<EnergyMeter>
) : (Int) -> Any? {
	/**
	 * Gives every row the same content type so rows can reuse each other's composition slots.
	 */
	override fun invoke(index: Int): Any? {
		// Every item shares the same (null) content type; the lookup still checks the index.
		items[index]
		// Returning null here means rows are not told apart by type.
		return null
	}
}
