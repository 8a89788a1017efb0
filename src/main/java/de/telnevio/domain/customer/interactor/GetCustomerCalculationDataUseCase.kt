package de.telnevio.domain.customer.interactor

import de.telnevio.domain.customer.entity.ConsumptionDetails
import de.telnevio.domain.customer.entity.CustomerContactEntity
import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity
import de.telnevio.domain.customer.entity.CustomerRooftopEntity
import de.telnevio.domain.customer.entity.OrientationDetails
import de.telnevio.domain.customer.entity.ProfitabilityCalculationData
import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults
import de.telnevio.domain.customer.entity.RoofOrientationAndArea
import de.telnevio.domain.customer.repository.ConsumptionDataRepository
import de.telnevio.domain.customer.repository.CustomerContactRepository
import de.telnevio.domain.customer.repository.CustomerPlantLocationRepository
import de.telnevio.domain.customer.repository.CustomerRooftopRepository
import de.telnevio.domain.customer.repository.ProfitabilityRepository
import io.reactivex.Single
import io.reactivex.functions.Function4

/**
 * The profitability of the planned plant, with and without storage: builds the calculation input
 * from what the customer creation stored for the user (plant location, the filled rooftops,
 * consumption details; country and coordinates the contact's when the plant is at the owner's
 * address) and asks the profitability repository for it. With isRefresh false the
 * repository may answer from its cache (the send screen after the results screen).
 */
class GetCustomerCalculationDataUseCase(
    private val contactRepository: CustomerContactRepository,
    private val plantLocationRepository: CustomerPlantLocationRepository,
    private val rooftopRepository: CustomerRooftopRepository,
    private val consumptionDataRepository: ConsumptionDataRepository,
    private val profitabilityRepository: ProfitabilityRepository,
) {

    fun build(userId: String, isRefresh: Boolean): Single<ProfitabilityCalculationResults> {
        // Nothing stored yet (Room's Single fails on an empty result) reads as the empty entity.
        val contact = contactRepository.getCustomerContact(userId).map { it ?: CustomerContactEntity(userId = userId) }
            .onErrorReturn { CustomerContactEntity(userId = userId) }
        val location = plantLocationRepository.getPlantLocation(userId)
            .map { it ?: CustomerPlantLocationEntity(userId = userId) }
            .onErrorReturn { CustomerPlantLocationEntity(userId = userId) }
        val rooftops = rooftopRepository.getCustomerRooftopList(userId)
            .onErrorReturn { emptyList() }
        val consumption = consumptionDataRepository.getConsumptionDetails(userId)
            .onErrorReturn { ConsumptionDetails(userId = userId) }
        return Single.zip(contact, location, rooftops, consumption,
            Function4<CustomerContactEntity, CustomerPlantLocationEntity, List<CustomerRooftopEntity>, ConsumptionDetails, ProfitabilityCalculationData> { owner, plantLocation, roofs, details ->
                calculationData(if (!plantLocation.asOwnerInfo) plantLocation else plantLocation.copy(
                    countryCode = owner.countryCode, latitude = owner.latitude, longitude = owner.longitude), roofs, details)
            }).flatMap { profitabilityRepository.getCalculation(it, isRefresh) }
    }

    private fun calculationData(
        location: CustomerPlantLocationEntity,
        rooftops: List<CustomerRooftopEntity>,
        consumptionDetails: ConsumptionDetails,
    ) = ProfitabilityCalculationData(
        consumptionDetails = consumptionDetails,
        country = location.countryCode,
        longitude = location.longitude.toDoubleOrNull() ?: 0.0,
        latitude = location.latitude.toDoubleOrNull() ?: 0.0,
        // Only filled rooftops (angle, direction and space given) are planned; the direction is
        // the azimuth and the angle the collector slope, in whole degrees.
        roofAreas = rooftops.filter { it.isFilled() }.map { rooftop ->
            RoofOrientationAndArea(
                orientation = OrientationDetails(
                    azimuth = rooftop.direction.toFloatOrNull()?.toInt() ?: 0,
                    collectorSlope = rooftop.angle.toFloatOrNull()?.toInt() ?: 0
                ),
                area = rooftop.space.replace(',', '.').toDoubleOrNull() ?: 0.0
            )
        },
        // The repository asks for both variants (with and without storage) itself.
        batteryAvailable = false
    )
}
