package holder

import activepower.ActivePowerStatus
import app.apierror.Resource
import endpoint.power.ActivePowerEndpoint
import kotlinx.coroutines.flow.Flow

/**
 * The range the watts twin offers for its set point in W (for the watt factory).
 */
class ConstantInWattSelectionResultDataHolder(private val wattsEndpoint: ActivePowerEndpoint) {
    fun observeWattRange(): Flow<Resource<ActivePowerStatus>> = wattsEndpoint.getWattsStatus()
}
