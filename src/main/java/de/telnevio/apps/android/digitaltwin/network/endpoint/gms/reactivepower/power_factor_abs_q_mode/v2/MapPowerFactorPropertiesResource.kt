package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.apierror.Resource
import app.powerfactor.PowerFactorProperties
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import app.mapping2.toResult

class MapPowerFactorPropertiesResource {
    /**
     * Maps each Resource state one to one and converts any carried value with toResult, so a null
     * value stays null.
     */
    operator fun invoke(r: Resource<PowerFactorProperties>): Resource<TorriLorFactorAbsQModeData> {
        return when (r) {
            is Resource.Loading -> Resource.Loading(r.value?.toResult())

            is Resource.Empty -> Resource.Empty(r.value?.toResult())

            is Resource.Error -> Resource.Error(r.reason, r.throwable, r.value?.toResult())

            is Resource.Success -> {
                // A Success whose value toResult cannot convert becomes an Error carrying an
                // IllegalStateException and no data.
                r.value?.toResult()?.let { Resource.Success(it) }
                    ?: Resource.Error(throwable = IllegalStateException())
            }
        }
    }
}
