/*
 * Converts a Resource of PowerFactorProperties into a Resource of TorriLorFactorAbsQModeData.
 * Loading, Empty and Error stay in the same state, and any value they carry is mapped with
 * toResult. An Error also keeps its reason and throwable.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import app.apierror.Resource
import app.powerfactor.PowerFactorProperties
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import powerfactormapping.toResult

class MapPowerFactorResource {
    operator fun invoke(r: Resource<PowerFactorProperties>): Resource<TorriLorFactorAbsQModeData> {
        // For Loading, Empty and Error, a null value stays null and toResult is not called.
        return when (r) {
            is Resource.Loading -> Resource.Loading(r.value?.toResult())

            is Resource.Empty -> Resource.Empty(r.value?.toResult())

            is Resource.Error -> Resource.Error(reason = r.reason, throwable = r.throwable, value = r.value?.toResult())

            is Resource.Success -> {
                // A Success whose value toResult turns into null is reported as an Error, not as
                // an empty Success.
                r.value.toResult()?.let { Resource.Success(it) }
                    ?: Resource.Error(throwable = IllegalStateException())
            }
        }
    }
}
