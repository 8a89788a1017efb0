package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.apierror.Resource
import app.gms.fallback.ApiGmsGarvaVoPropertiesV2
import app.state.model.GmsGarvaVoData
import app.support.FallbackModeMapper

/**
 * Same mapping as toFallbackDataResource, applied to the properties read again after an update.
 */
internal fun Resource<ApiGmsGarvaVoPropertiesV2>.toFallbackDataResourceAfterUpdate(): Resource<GmsGarvaVoData> =
    mapValue(FallbackModeMapper::toFallbackConfig)
