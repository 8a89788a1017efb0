package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import app.apierror.Resource
import app.reactivepower.ReactivePowerSetMapper
import app.reactivepower.meta.ActivePowerMethodContent

class MapMetaOptionsResult {
	/**
	 * Converts the options payload into a mode set, keeping the surrounding Resource as it is.
	 */
	operator fun invoke(r: Resource<ActivePowerMethodContent>) = r.map { ReactivePowerSetMapper.toModeSet(it) }
}
