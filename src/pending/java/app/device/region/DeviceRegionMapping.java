/*
 * Maps LocalDeviceRegion ordinals to switch case numbers: JP to 1, MOW to 2, US to 3. Every other
 * region's slot stays 0.
 */
package app.device.region;

import de.telnevio.data.device_installation_universe.datasource.deviceinformation.model.LocalDeviceRegion;

public final class DeviceRegionMapping {
    public static final int[] $SwitchMap$de$sma$data$device_installation_universe$datasource$deviceinformation$model$LocalDeviceRegion;

    static {
        int[] mapping = new int[LocalDeviceRegion.values().length];
        // Each assignment is guarded, so an enum constant absent at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[LocalDeviceRegion.JP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocalDeviceRegion.MOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LocalDeviceRegion.US.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$sma$data$device_installation_universe$datasource$deviceinformation$model$LocalDeviceRegion = mapping;
    }
}
