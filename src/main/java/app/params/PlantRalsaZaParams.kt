/*
 * Holds an active power value type with an optional absolute value in kilowatts and an optional
 * relative value in percent.
 */
package app.params

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType

data class PlantRalsaZaParams(
    val valueType: ActivePowerValueType,
    val valueAbsoluteInKw: Double?,
    val valueRelativeInPercent: Double?
)
