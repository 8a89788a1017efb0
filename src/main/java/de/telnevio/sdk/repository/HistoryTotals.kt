package de.telnevio.sdk.repository

import de.telnevio.sdk.entity.HistoryPeriod
import de.telnevio.sdk.entity.Totals
import de.telnevio.sdk.rest.model.ApiSet
import org.threeten.bp.LocalDate

/**
 * The totals set of a history answer (withTotal=true) as the period's [Totals]: energies in Wh
 * (generation, direct consumption, consumption, self-consumption, battery discharge and charge, from
 * and to the grid) and the two rates; what the backend did not send (or no totals set at all) is NaN.
 */
internal fun ApiSet?.toTotals(plantId: String, plantName: String, period: HistoryPeriod, date: LocalDate): Totals =
    Totals(
        plantId = plantId,
        plantName = plantName,
        period = period,
        date = date,
        generation = (this?.pvGeneration ?: Double.NaN).toFloat(),
        directConsumption = (this?.directConsumption ?: Double.NaN).toFloat(),
        consumption = (this?.totalConsumption ?: Double.NaN).toFloat(),
        selfConsumption = (this?.selfConsumption ?: Double.NaN).toFloat(),
        discharge = (this?.batteryDischarging ?: Double.NaN).toFloat(),
        charge = (this?.batteryCharging ?: Double.NaN).toFloat(),
        fromGrid = (this?.gridConsumption ?: Double.NaN).toFloat(),
        gridFeed = (this?.gridFeedIn ?: Double.NaN).toFloat(),
        selfSufficiencyRate = (this?.autarkyRate ?: Double.NaN).toFloat(),
        selfConsumptionRate = (this?.selfConsumptionRate ?: Double.NaN).toFloat(),
    )
