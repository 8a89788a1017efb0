package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import gmsapi.GmsGarvaVoResponse
import app.apierror.Resource
import app.mapping.gms.FallbackConfigMapper
import app.state.model.GmsGarvaVoData

internal fun Resource<GmsGarvaVoResponse>.mapGmsGarvaVoDataResponse(): Resource<GmsGarvaVoData> {
    // Unlike the options mapping, a null body stays a null value here instead of becoming an
    // error.
    return map { value ->
        value?.let {
            FallbackConfigMapper.toFallbackConfig(it)
        }
    }
}
