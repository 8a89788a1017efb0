package de.telnevio.sdk.entity

import org.threeten.bp.LocalDateTime

/**
 * A plant's most recent energy balance (monitoring/v1/plants/{id}/measurements/sets/energyBalance/recent):
 * the plant's status (live data only), the time of the measurement set, the power flows in W (PV generation, direct and total consumption,
 * battery charging and discharging, grid feed-in and consumption), the battery's state of charge in %,
 * and the rates (autarky, self-consumption) as fractions. A value the backend did not send is NaN.
 */
data class CurrentEnergyBalance(
    val plantStatus: PlantStatus = PlantStatus.UNKNOWN,
    val plantId: String,
    val plantName: String,
    val time: LocalDateTime,
    val pvGeneration: Double,
    val directConsumption: Double,
    val totalConsumption: Double,
    val batteryCharging: Double,
    val batteryDischarging: Double,
    val batteryStateOfCharge: Double,
    val gridFeedIn: Double,
    val gridConsumption: Double,
    val totalGeneration: Double,
    val selfConsumption: Double,
    val autarkyRate: Double,
    val selfConsumptionRate: Double,
)
