package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import app.activepower.ActivePowerMethodContent
import app.apierror.Resource
import app.mapping.gms.toGarvaVo
import apierror.mapDataNotNull
import app.state.model.GmsGarvaVoOptions

// A success whose content cannot be mapped becomes an error.
internal fun Resource<ActivePowerMethodContent>.mapGmsGarvaVoOptionsResponse(): Resource<GmsGarvaVoOptions> {
    // A null body and a mapper that returns null both end up as the same error.
    return mapDataNotNull { it.toGarvaVo() }
}
