package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.apierror.Resource
import app.gms.fallback.ApiGmsGarvaVoPropertiesV2
import app.state.model.GmsGarvaVoData
import soldatix.FallbackModeMapper
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import kotlin.math.roundToInt

/**
 * Same mapping as toFallbackDataResource, applied to the properties read again after an update.
 */
internal fun Resource<ApiGmsGarvaVoPropertiesV2>.toFallbackDataResourceAfterUpdate(): Resource<GmsGarvaVoData> =
    mapResource {
        // the mode mapped, the maximum rounded to whole percent, the timeout as given
        GmsGarvaVoData(it.fallbackMode?.let(FallbackModeMapper::toDomain), it.maxValueInPercent?.roundToInt(), it.timeoutInSeconds)
    }
