/*
 * Converts a Resource of the raw properties response into a Resource of
 * TorriLorFactorConstantModeData through toPowerFactorData, keeping the Loading, Empty and Error
 * states.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import app.apierror.Resource
import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData
import powerfactormapping.toPowerFactorData
import gms.powerfactor.ApiTorriLorFactorConstantModePropertiesV2

/**
 * If toPowerFactorData returns null for a Success body, the result is an Error with a bare
 * IllegalStateException, so callers never get a Success without data. In the other states a failed
 * conversion just leaves the carried value null.
 */
public fun mapTorriLorFactorConstantModeDataResult(
    result: Resource<ApiTorriLorFactorConstantModePropertiesV2>
): Resource<TorriLorFactorConstantModeData> = when (result) {
    is Resource.Success -> toPowerFactorData(result.value)?.let { Resource.Success(it) }
        ?: Resource.Error(throwable = IllegalStateException())
    is Resource.Loading ->
        Resource.Loading(result.value?.let(::toPowerFactorData))
    is Resource.Empty ->
        Resource.Empty(result.value?.let(::toPowerFactorData))
    is Resource.Error ->
        Resource.Error(
            reason = result.reason,
            throwable = result.throwable,
            value = result.value?.let(::toPowerFactorData)
        )
}
