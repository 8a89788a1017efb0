/*
 * Holder of grid-setting option properties whose only constructor passes null to the Holder
 * superclass.
 */
package api.gridsettings;

import common.Holder;

public final class LocationSourceBase extends Holder<ApiGridSettingOptionPropertiesV1> {

    public LocationSourceBase() {
        super(null);
    }
}
