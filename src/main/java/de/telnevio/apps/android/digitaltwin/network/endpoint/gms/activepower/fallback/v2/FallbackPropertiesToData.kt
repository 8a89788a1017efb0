package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.apierror.Resource
import app.gms.fallback.ApiGmsGarvaVoPropertiesV2
import app.state.model.GmsGarvaVoData
import soldatix.FallbackModeMapper
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import kotlin.math.roundToInt

/**
 * Converts the fetched properties into app data; mapValue passes the value to the mapper and keeps
 * the resource state.
 */
internal fun Resource<ApiGmsGarvaVoPropertiesV2>.toFallbackDataResource(): Resource<GmsGarvaVoData> =
    mapResource {
        // the mode mapped, the maximum rounded to whole percent, the timeout as given
        GmsGarvaVoData(it.fallbackMode?.let(FallbackModeMapper::toDomain), it.maxValueInPercent?.roundToInt(), it.timeoutInSeconds)
    }
