/*
 * Converts a properties resource from a read into GmsGarvaVoData by applying toFallbackConfig to
 * its content.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import model.gms.fallback.GmsGarvaVoPropertiesV3 as GmsGarvaVoResponse
import app.apierror.Resource
import app.mapping.gms.toFallbackConfig
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import app.state.model.GmsGarvaVoData

/**
 * This is the same conversion as mapSetGmsGarvaVoDataResponse, so a read and the re-read after a
 * write yield one model.
 */
internal fun Resource<GmsGarvaVoResponse>.mapGmsGarvaVoDataResponse(): Resource<GmsGarvaVoData> {
    return mapResource { it.toFallbackConfig() }
}
