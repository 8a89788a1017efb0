package check

import app.apierror.Resource
import app.featurerepository.FeatureRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the connected device's firmware is one the app can work with (the
 * connection overview's firmware support check): a firmware the app supports reports the
 * features it offers (supported-features); one that reports none is not supported.
 */
class ConnectionCheckInteractor(private val features: FeatureRepository) {
    fun isFirmwareSupported(): Flow<Resource<Boolean>> = features.refreshSupportedFeatures().map {
        when (it) {
            is Resource.Success -> Resource.Success(it.value?.features.orEmpty().values.any { list -> list.isNotEmpty() })
            is Resource.Error -> Resource.Error(it.reason, it.throwable)
            is Resource.Loading -> Resource.Loading(null)
            is Resource.Empty -> Resource.Success(false)
        }
    }
}
