package de.telnevio.domain.history_energy.entity

import de.telnevio.sdk.entity.Totals
import org.threeten.bp.LocalDateTime

/** One point of a plant's PV generation history: its time and the energy (Wh) or power (W) there. */
class EnergySet(val time: LocalDateTime, val pvGeneration: Float?)

/**
 * A period's totals in Wh (generation, direct consumption, consumption, self-consumption, battery
 * discharge and charge, from and to the grid) and the self-sufficiency and self-consumption rates;
 * NaN where the backend sent none.
 */
class EnergyTotal(
    val generation: Double,
    val directConsumption: Double,
    val consumption: Double,
    val selfConsumption: Double,
    val discharge: Double,
    val charge: Double,
    val fromGrid: Double,
    val gridFeed: Double,
    val selfSufficiencyRate: Double,
    val selfConsumptionRate: Double,
)

/** A plant's PV generation over a period (day, week, month, year) with the period's totals. */
class HistoryEnergyEntity(
    val energySetList: List<EnergySet>,
    val plantId: String,
    val plantName: String,
    val total: EnergyTotal,
)

/** The SDK's period totals as the domain's. */
fun Totals.toTotal(): EnergyTotal = EnergyTotal(
    generation = generation.toDouble(),
    directConsumption = directConsumption.toDouble(),
    consumption = consumption.toDouble(),
    selfConsumption = selfConsumption.toDouble(),
    discharge = discharge.toDouble(),
    charge = charge.toDouble(),
    fromGrid = fromGrid.toDouble(),
    gridFeed = gridFeed.toDouble(),
    selfSufficiencyRate = selfSufficiencyRate.toDouble(),
    selfConsumptionRate = selfConsumptionRate.toDouble(),
)
