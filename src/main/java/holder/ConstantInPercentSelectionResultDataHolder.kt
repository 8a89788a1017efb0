package holder

import app.activepower.api.ActivePowerPercentApi
import app.apierror.Resource
import domain.GeoPoint
import kotlinx.coroutines.flow.Flow

/**
 * The range the percent twin offers for its set point (for the percent factory).
 */
class ConstantInPercentSelectionResultDataHolder(private val percentApi: ActivePowerPercentApi) {
    fun observePowerRange(): Flow<Resource<GeoPoint>> = percentApi.fetchLimits()
}
