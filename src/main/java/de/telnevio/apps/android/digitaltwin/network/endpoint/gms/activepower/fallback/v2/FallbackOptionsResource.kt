/*
 * Converts an options response resource into the domain options resource by applying
 * toFallbackConfig to its data through mapDataNotNull.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import app.apierror.Resource
import soldatix.toFallbackConfig
import apierror.mapDataNotNull
import app.state.model.GmsGarvaVoOptions
import app.state.store.ApiGmsGarvaVoOptionsV2

internal fun Resource<ApiGmsGarvaVoOptionsV2>.toFallbackOptionsResource(): Resource<GmsGarvaVoOptions> =
    mapDataNotNull { it.toFallbackConfig() }
