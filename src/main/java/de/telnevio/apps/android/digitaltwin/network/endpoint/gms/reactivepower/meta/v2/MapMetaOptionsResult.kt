/*
 * Turns a Resource of reactive power options into a Resource of the mode set built by toModeSet,
 * through mapDataNotNull.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.apierror.Resource
import app.reactivepower.toModeSet
import apierror.mapDataNotNull
import app.reactivepower.meta.ReactivePowerOptionsV2

class MapMetaOptionsResult {
	operator fun invoke(resource: Resource<ReactivePowerOptionsV2>) = resource.mapDataNotNull { it.toModeSet() }
}
