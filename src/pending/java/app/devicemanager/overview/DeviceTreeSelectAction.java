/*
 * A zero-argument callback that passes its captured device item to the captured onSelect and
 * returns Unit. TreeDeviceItemContent creates and remembers it.
 */
package app.devicemanager.overview;

import app.devices.EnrichedDigitalTwinDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceTreeSelectAction implements Function0 {
    public final EnrichedDigitalTwinDevice $item;
    public final Function1 $onSelect;

    public DeviceTreeSelectAction(EnrichedDigitalTwinDevice enrichedDigitalTwinDevice, Function1 function1) {
        this.$onSelect = function1;
        this.$item = enrichedDigitalTwinDevice;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
