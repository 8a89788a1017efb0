/*
 * Bundles Active Power parameters as display strings, with value type, DC input maximum,
 * percentage and validity flags.
 */
package activepower

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType

data class UiPlantRalsaZaParams(
  val valueType: ActivePowerValueType,
  val valueAbsoluteInKw: String,
  val relativeValue: String,
  val dcPowerInputMaxKwp: String,
  val percentage: String,
  val isPercentValueValid: Boolean,
  val isMaxValueValid: Boolean,
)
