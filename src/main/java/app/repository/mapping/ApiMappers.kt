/*
 * Extension mappers that turn API models into domain objects, each returning null when a required
 * value is missing. A generic helper builds a ParameterizedRepositoryStateFactory from an API
 * call, a cache flow and a suspend factory that maps a response and parameter to the domain type.
 */
package app.repository.mapping

import app.universe.core.LocationResult
import app.activepower2.ApiGmsActivePowerPercentPropertiesV2
import de.telnevio.apps.android.core.ApiResult
import de.telnevio.apps.android.universe.repository.common.factory.ParameterizedRepositoryStateFactory
import domain.GeoPoint
import domain.LocationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Returns null without a set point, otherwise a LocationDto carrying it as percent.
 */
fun ApiGmsActivePowerPercentPropertiesV2.toPowerModel(): LocationDto? {
    if (this.activePowerSetPoint == null) return null
    return LocationDto(
        percent = this.activePowerSetPoint
    )
}

/**
 * Convert V2 API response to a GeoPoint, or null if either bound is missing
 */
fun LocationResult.toGeoPoint(): GeoPoint? {
    if (this.properties?.activePowerSetpoint?.minimum == null ||
        this.properties.activePowerSetpoint.maximum == null) return null

    // Maximum goes to percent and minimum to power, so bounds 20 and 80 give percent 80 and power
    // 20.
    return GeoPoint(
        percent = this.properties.activePowerSetpoint.maximum,
        power = this.properties.activePowerSetpoint.minimum
    )
}

/**
 * Create a parameterized repository factory with mapping
 */
fun <TDomain, TApiModel, TApiResponse, TParam> createRepository(
    apiCall: (TParam) -> Flow<ApiResult<TApiResponse>>,
    cacheFlow: (TParam) -> Flow<TApiModel?>,
    factory: suspend (TApiResponse, TParam) -> TDomain?,
    scope: CoroutineScope,
): ParameterizedRepositoryStateFactory<TDomain?, TApiModel?, TApiResponse, TParam> {
    // An identity lambda fills the third argument, so that stage returns its input unchanged.
    return ParameterizedRepositoryStateFactory(apiCall, cacheFlow, { it }, factory, scope)
}
