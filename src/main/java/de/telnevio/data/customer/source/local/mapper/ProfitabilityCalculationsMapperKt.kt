/*
 * Builds the SDK ProfitabilityParams request from stored ProfitabilityCalculationData. Additional
 * consumers are reduced to their type strings, each roof area becomes a RoofParams, and
 * consumption values fall back to zero or empty when details are missing.
 */
@file:JvmName("ProfitabilityCalculationsMapperKt")

package de.telnevio.data.customer.source.local.mapper

import de.telnevio.domain.customer.entity.ProfitabilityCalculationData
import de.telnevio.sdk.entity.ConsumptionParams
import de.telnevio.sdk.entity.OrientationParams
import de.telnevio.sdk.entity.ProfitabilityParams
import de.telnevio.sdk.entity.RoofParams

/**
 * The caller decides whether a battery is included; the result is passed straight through as
 * batteryAvailable.
 */
internal fun ProfitabilityCalculationData.map(isBatteryAvailable: Boolean): ProfitabilityParams {
    // Stays empty when consumptionDetails or its consumer list is null.
    val additionalConsumers = mutableListOf<String>()
    consumptionDetails?.additionalConsumers?.forEach { consumer ->
        additionalConsumers.add(consumer.consumerType)
    }

    // Keeps the stored roof order, producing exactly one RoofParams per roof area with its
    // azimuth, collector slope and area.
    val roofAreas = mutableListOf<RoofParams>()
    this.roofAreas.forEach { roofOrientationAndArea ->
        roofAreas.add(
            RoofParams(
                orientation = OrientationParams(
                    azimuth = roofOrientationAndArea.orientation.azimuth,
                    collectorSlope = roofOrientationAndArea.orientation.collectorSlope
                ),
                area = roofOrientationAndArea.area
            )
        )
    }

    // With no consumptionDetails, every value here becomes 0 or an empty profile id. Tariffs are
    // narrowed to Float, so 0.3 becomes 0.3f.
    val consumption = ConsumptionParams(
        annualConsumption = consumptionDetails?.annualConsumption ?: 0.0,
        consumptionProfileId = consumptionDetails?.consumptionProfileId ?: "",
        feedInTariff = consumptionDetails?.feedInTariff?.toFloat() ?: (0.0).toFloat(),
        electricityTariff = consumptionDetails?.electricityTariff?.toFloat() ?: (0.0).toFloat(),
        selfConsumptionTariff = consumptionDetails?.selfConsumptionTariff?.toFloat()
            ?: (0.0).toFloat(),
        additionalConsumers = additionalConsumers
    )

    return ProfitabilityParams(
        country = country,
        longitude = longitude,
        latitude = latitude,
        roofAreas = roofAreas,
        consumptionDetails = consumption,
        batteryAvailable = isBatteryAvailable
    )
}
