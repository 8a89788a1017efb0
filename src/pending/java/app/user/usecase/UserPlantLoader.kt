/*
 * Gathers a user's contact, rooftops and consumption details, turns them into profitability
 * calculation input and hands that to the plant sink. Each lookup that returns Error is replaced
 * by a default entity built for the same userId, so the calculation still runs with partial data.
 */
package app.user.usecase

import de.telnevio.apps.android.core.Success
import datasource.DeviceMapperSource
import datasource.DeviceRepository
import datasource.PlantCacheApi
import datasource.PlantSink
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import java.util.Locale
import app.model.ConsumptionDetails
import app.model.CustomerContactEntity
import app.model.CustomerRooftopEntity
import app.model.OrientationDetails
import app.model.ProfitabilityCalculationData
import app.model.ProfitabilityCalculationResults2
import app.model.RoofOrientationAndArea

class UserPlantLoader(
    private val profileSource: DeviceMapperSource,
    private val deviceSource: DeviceRepository,
    private val ratingSource: PlantCacheApi,
    private val plantSink: PlantSink,
) {
    fun loadPlantData(userId: String, invalidateCache: Boolean): AppResult<ProfitabilityCalculationResults2> {
        // collect the data for the profitability calculation
        val profile = when (val result = profileSource.getContact(userId)) {
            is Success -> result.value
            is Error -> CustomerContactEntity(userId = userId)
        }
        val roofs = when (val result = deviceSource.getRooftops(userId)) {
            is Success -> result.value
            is Error -> listOf(CustomerRooftopEntity(userId = userId))
        }
        val consumptionDetails = when (val result = ratingSource.getConsumptionDetails(userId)) {
            is Success -> result.value
            is Error -> ConsumptionDetails(
                userId = userId,
            )
        }
        val orientations = mutableListOf<RoofOrientationAndArea>()
        // Only rooftops with non-empty angle, direction and space contribute, and non-numeric text
        // becomes 0. For example, direction "180", angle "30", space "45.5" gives
        // OrientationDetails(180, 30) with area 45.5, while direction "south" gives direction 0.
        roofs.forEach { room ->
            if (room.angle.isNotEmpty() && room.direction.isNotEmpty() && room.space.isNotEmpty()) {
                orientations.add(
                    RoofOrientationAndArea(
                        OrientationDetails(
                            room.direction.toIntOrNull() ?: 0,
                            room.angle.toIntOrNull() ?: 0
                        ),
                        room.space.toDoubleOrNull() ?: 0.0
                    )
                )
            }
        }
        // Consumption details are copied field by field into a new instance. The country code is
        // lowercased with the device's default locale. Longitude or latitude text that does not
        // parse becomes 0.0.
        val data = ProfitabilityCalculationData(
            consumptionDetails = ConsumptionDetails(
                annualConsumption = consumptionDetails.annualConsumption,
                feedInTariff = consumptionDetails.feedInTariff,
                electricityTariff = consumptionDetails.electricityTariff,
                selfConsumptionTariff = consumptionDetails.selfConsumptionTariff,
                userId = consumptionDetails.userId,
                consumptionProfileId = consumptionDetails.consumptionProfileId,
                additionalConsumers = consumptionDetails.additionalConsumers
            ),
            countryCode = profile.countryCode.lowercase(Locale.getDefault()),
            longitude = profile.longitude.toDoubleOrNull() ?: 0.0,
            latitude = profile.latitude.toDoubleOrNull() ?: 0.0,
            roofOrientationAndAreaList = orientations
        )

        // invalidateCache is passed through unchanged, and the sink's result, success or error, is
        // returned as is.
        return plantSink.calculate(data, invalidateCache)
    }
}
