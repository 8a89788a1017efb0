package holder

import activepower.ActivePowerLimit
import app.apierror.Resource
import app.repository.gms.GmsCoreRepository
import endpoint.power.ActivePowerEndpoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The constant-in-watt method's values (for the watt factory): the device's set
 * point in W from the watts twin and the plant's rated power in W from the gms-core twin.
 */
class ConstantInWattSelectionDataHolder(
    private val wattsEndpoint: ActivePowerEndpoint,
    private val gmsCoreRepository: GmsCoreRepository,
) {
    fun observeInitialLimit(): Flow<Resource<ActivePowerLimit>> = wattsEndpoint.getWattsLimit()

    fun observePlantPowerRating(): Flow<Double> =
        gmsCoreRepository.observeConfigStates(false).mapNotNull { it.value }.map { it.plantPowerRatingWatt }
}
