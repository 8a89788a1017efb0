/*
 * Draws one row of the meter list and a divider after it. The row is a radio item titled with the
 * meter's name, or with a fallback string when the name is missing, and shows the serial number as
 * its subtitle when there is one.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.installer.R
import androidx.compose.material3.HorizontalDivider
import radiolist.RadioListItemWithSubtitle
import util.EnergyMeterUtils

internal class MeterSettingsItemContent(
	private val items: List<EnergyMeter>,
	private val selected: MeterState.Data,
	private val onSelect: MeterSettingsSheetEventHandler
) : @Composable (LazyItemScope, Int) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope, index: Int) {
		val meter = items[index]
		val title = if (EnergyMeterUtils.isNameMissing(meter)) {
			stringResource(R.string.meter_settings_missing_meter_name)
		} else {
			meter.name
		}
		// Tags depend on position, for example meter_settings.energy_meter_list_element_2 for the
		// third row.
		val radioTestTag = "meter_settings.energy_meter_list_element_$index"
		// Rows match by id, so no row is selected while selectedMeter is null.
		val isSelected = selected.selectedMeter?.id == meter.id
		// A null serial number leaves the subtitle null.
		val subtitle = meter.serialNumber?.let { stringResource(R.string.meter_settings_sn, it) }

		RadioListItemWithSubtitle(
			selected = isSelected,
			onClick = remember(onSelect, meter) {
				MeterSettingsEnergyMeterUpdater(onSelect = onSelect, meter = meter)
			},
			modifier = Modifier.fillMaxWidth().testTag(radioTestTag),
			headline = title,
			subtitle = subtitle
		)
		HorizontalDivider()
	}
}
