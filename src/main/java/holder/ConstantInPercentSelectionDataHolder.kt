package holder

import app.activepower.api.ActivePowerPercentApi
import app.apierror.Resource
import app.repository.gms.GmsCoreRepository
import domain.LocationDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The constant-in-percent method's values (for the percent factory): the device's
 * set point from the percent twin and the plant's rated power in W from the gms-core twin.
 */
class ConstantInPercentSelectionDataHolder(
    private val percentApi: ActivePowerPercentApi,
    private val gmsCoreRepository: GmsCoreRepository,
) {
    fun observePlantPower(): Flow<Resource<LocationDto>> = percentApi.fetchSettings()

    fun observePlantPowerRating(): Flow<Double> =
        gmsCoreRepository.observeConfigStates(false).mapNotNull { it.value }.map { it.plantPowerRatingWatt }
}
