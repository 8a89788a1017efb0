/*
 * Maps the properties re-read after a write into GmsGarvaVoData using the same toFallbackConfig
 * conversion as mapGmsGarvaVoDataResponse.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import model.gms.fallback.GmsGarvaVoPropertiesV3 as GmsGarvaVoResponse
import app.apierror.Resource
import app.mapping.gms.toFallbackConfig
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import app.state.model.GmsGarvaVoData

/**
 * The write path's result therefore has the same type as the read path's.
 */
internal fun Resource<GmsGarvaVoResponse>.mapSetGmsGarvaVoDataResponse(): Resource<GmsGarvaVoData> {
    return mapResource { it.toFallbackConfig() }
}
