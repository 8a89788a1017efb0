/*
 * Converts a power factor properties Resource into TorriLorFactorAbsQModeData form. It keeps the
 * Loading, Empty, Error or Success state and maps any carried value with toResult.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.apierror.Resource
import app.powerfactor.PowerFactorProperties
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import app.mapping2.toResult

class MapPowerFactorPropertiesResource {
    operator fun invoke(resource: Resource<PowerFactorProperties>): Resource<TorriLorFactorAbsQModeData> {
        return when (resource) {
            is Resource.Loading -> Resource.Loading(resource.value?.toResult())

            is Resource.Empty -> Resource.Empty(resource.value?.toResult())

            is Resource.Error -> Resource.Error(resource.reason, resource.throwable, resource.value?.toResult())

            is Resource.Success -> {
                // A Success whose value is null, or maps to null, becomes an Error carrying only
                // an IllegalStateException, with no reason or value.
                resource.value?.toResult()?.let { Resource.Success(it) }
                    ?: Resource.Error(throwable = IllegalStateException())
            }
        }
    }
}
