/*
 * Converts a Resource of meta properties into a Resource holding the power state produced by
 * toPowerState, through mapDataNotNull on its data.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.apierror.Resource
import app.reactivepower.toPowerState
import apierror.mapDataNotNull
import reactivepower.ReactivePowerMetaProperties

class MapMetaPropertiesResult {
	operator fun invoke(resource: Resource<ReactivePowerMetaProperties>) = resource.mapDataNotNull { it.toPowerState() }
}
