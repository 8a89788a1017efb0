/*
 * Holds the optional feed-in and consumption channel sets together with the list of available
 * energy meters.
 */
package pcc

import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import de.telnevio.apps.android.digitaltwin.entity.energymeter.PccChannelSet

data class PccConfig(
  val feedInChannelSet: PccChannelSet?,
  val consumptionChannelSet: PccChannelSet?,
  val availableMeters: List<EnergyMeter>
)
