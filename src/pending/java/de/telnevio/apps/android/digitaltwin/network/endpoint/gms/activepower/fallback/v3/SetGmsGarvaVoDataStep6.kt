package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import gmsapi.GmsGarvaVoResponse
import app.apierror.Resource
import app.mapping.gms.FallbackConfigMapper
import app.state.model.GmsGarvaVoData

/**
 * Same mapping as the read path; a null body stays a null value rather than an error.
 */
internal fun Resource<GmsGarvaVoResponse>.mapSetGmsGarvaVoDataResponse(): Resource<GmsGarvaVoData> {
    return map { value ->
        value?.let {
            FallbackConfigMapper.toFallbackConfig(it)
        }
    }
}
