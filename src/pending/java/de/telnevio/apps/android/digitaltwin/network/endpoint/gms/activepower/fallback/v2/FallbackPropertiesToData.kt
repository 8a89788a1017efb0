package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.apierror.Resource
import app.gms.fallback.ApiGmsGarvaVoPropertiesV2
import app.state.model.GmsGarvaVoData
import app.support.FallbackModeMapper

/**
 * Converts the fetched properties into app data; mapValue passes the value to the mapper and keeps
 * the resource state.
 */
internal fun Resource<ApiGmsGarvaVoPropertiesV2>.toFallbackDataResource(): Resource<GmsGarvaVoData> =
    mapValue(FallbackModeMapper::toFallbackConfig)
