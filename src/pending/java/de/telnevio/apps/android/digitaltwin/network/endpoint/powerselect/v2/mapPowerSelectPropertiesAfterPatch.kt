/*
 * Maps the properties read back after a patch into a PowerSelectConfiguration resource, following
 * the same rules as mapPowerSelectConfiguration.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import app.mapper.ValueMapper
import pellerix.PelleRixSelectProperties
import powerselect.PowerSelectConfiguration

/**
 * A Success whose ValueMapper result is null becomes an IllegalStateException failure. Loading,
 * Empty and Error carry over with any value mapped, and Error also keeps its reason and throwable.
 */
internal fun Resource<PelleRixSelectProperties>.mapPowerSelectPropertiesAfterPatch(): Resource<PowerSelectConfiguration> = when (this) {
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
