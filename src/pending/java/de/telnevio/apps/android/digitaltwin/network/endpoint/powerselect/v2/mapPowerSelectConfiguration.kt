/*
 * Converts a properties resource into a PowerSelectConfiguration resource, keeping its Resource
 * state and running ValueMapper over any value it carries.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import app.mapper.ValueMapper
import pellerix.PelleRixSelectProperties
import powerselect.PowerSelectConfiguration

/**
 * Success must yield a value, so a null from ValueMapper becomes an IllegalStateException failure
 * through toSdkFailure. In the other states a missing value stays null, and Error also keeps its
 * reason and throwable.
 */
internal fun Resource<PelleRixSelectProperties>.mapPowerSelectConfiguration(): Resource<PowerSelectConfiguration> = when (this) {
    is Resource.Success -> ValueMapper.toValueModel(value)
        ?.toSuccess()
        ?: IllegalStateException().toSdkFailure()
    is Resource.Loading -> Resource.Loading(
        value = value?.let { ValueMapper.toValueModel(it) },
    )
    is Resource.Empty -> Resource.Empty(
        value = value?.let { ValueMapper.toValueModel(it) },
    )
    is Resource.Error -> Resource.Error(
        reason = reason,
        value = value?.let { ValueMapper.toValueModel(it) },
        throwable = throwable,
    )
}
