/*
 * Builds a SelectedDevices from the registered devices of an EnrichedDeviceList and passes
 * maxExpert through unchanged. The first list it hands over stays empty. The second receives every
 * registered device in iteration order.
 */
package app.device.selection;

import app.devices.EnrichedDeviceList;
import app.devices.EnrichedDigitalTwinDevice;

import java.util.ArrayList;

public final class UpgradeListFactory {
    public static final SelectedDevices create(final EnrichedDeviceList devices, final int maxExpert) {
        final Iterable<EnrichedDigitalTwinDevice> filter = (Iterable<EnrichedDigitalTwinDevice>) devices.getRegisteredDevices();
        final ArrayList<EnrichedDigitalTwinDevice> directConnectedDevices = new ArrayList<>();
        // Each device is only null-checked here; nothing is added to this list.
        for (final EnrichedDigitalTwinDevice it : filter) {
            it.getDigitalTwinDevice().getClass();
        }
        final ArrayList<EnrichedDigitalTwinDevice> inDirectConnectedDevices = new ArrayList<>();
        for (final EnrichedDigitalTwinDevice it : filter) {
            // getClass() on the result of getDigitalTwinDevice throws NullPointerException when
            // that result is null, so one such device stops the whole build.
            it.getDigitalTwinDevice().getClass();
            inDirectConnectedDevices.add(it);
        }
        return new SelectedDevices(directConnectedDevices, inDirectConnectedDevices, maxExpert);
    }

}
