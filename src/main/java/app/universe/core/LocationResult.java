/*
 * Holder specialized to ApiGmsActivePowerPercentOptionsPropertiesV2, constructed with a null
 * initial value.
 */
package app.universe.core;

import base.Holder;

public final class LocationResult extends Holder<ApiGmsActivePowerPercentOptionsPropertiesV2> {
    public LocationResult() {
        super(null);
    }
}
