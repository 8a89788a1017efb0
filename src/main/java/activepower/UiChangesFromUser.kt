/*
 * Carries user edits: the chosen value type, raw percent and kW text, and a validity flag for
 * each.
 */
package activepower

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType

data class UiChangesFromUser(
  val activePowerValueType: ActivePowerValueType?,
  val percentage: String?,
  val maxValueInKw: String?,
  val isPercentValueValid: Boolean,
  val isMaxValueValid: Boolean
)
