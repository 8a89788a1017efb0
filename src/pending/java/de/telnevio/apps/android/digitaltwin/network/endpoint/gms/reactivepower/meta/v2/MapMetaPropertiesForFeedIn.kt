/*
 * Converts a Resource of meta properties into a Resource of power state, using Resource.map with
 * ReactivePowerStateMapper.toPowerState.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.apierror.Resource
import app.reactivepower.ReactivePowerStateMapper
import reactivepower.ReactivePowerMetaProperties

class MapMetaPropertiesForFeedIn {
	operator fun invoke(r: Resource<ReactivePowerMetaProperties>) = r.map { ReactivePowerStateMapper.toPowerState(it) }
}
