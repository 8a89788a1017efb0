/*
 * Converts an options resource into a PowerSelectOptions resource with ResultMapper, keeping the
 * state of each Resource variant.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import app.apierror.Resource
import app.mapper.ResultMapper
import power.select.DefaultProvider
import powerselect.PowerSelectOptions

/**
 * Unlike the ValueMapper conversions, Success has no failure branch because the result of
 * toResultModel is wrapped directly. Error keeps its reason and throwable.
 */
internal fun Resource<DefaultProvider>.mapPowerSelectOptions(): Resource<PowerSelectOptions> = when (this) {
    is Resource.Success -> ResultMapper.toResultModel(value).toSuccess()
    is Resource.Loading -> Resource.Loading(
        value = value?.let { ResultMapper.toResultModel(it) },
    )
    is Resource.Empty -> Resource.Empty(
        value = value?.let { ResultMapper.toResultModel(it) },
    )
    is Resource.Error -> Resource.Error(
        reason = reason,
        value = value?.let { ResultMapper.toResultModel(it) },
        throwable = throwable,
    )
}
