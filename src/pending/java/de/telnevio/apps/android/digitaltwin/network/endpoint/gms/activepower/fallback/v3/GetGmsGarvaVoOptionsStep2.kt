package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import activepower.ActivePowerMethodContent
import app.apierror.Resource
import app.mapping.gms.GarvaVoMapper
import app.state.model.GmsGarvaVoOptions

// A success whose content cannot be mapped becomes an error.
internal fun Resource<ActivePowerMethodContent>.mapGmsGarvaVoOptionsResponse(): Resource<GmsGarvaVoOptions> {
    // A null body and a mapper that returns null both end up as the same error.
    return mapNotNull { value ->
        value?.let { GarvaVoMapper.toGarvaVo(it) }
    }
}
