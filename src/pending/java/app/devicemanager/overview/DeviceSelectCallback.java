/*
 * A zero-argument callback that forwards its captured device item to the captured onSelect and
 * returns Unit. The field is typed for EnrichedDigitalTwinDevice, but the constructor accepts a
 * raw Function1.
 */
package app.devicemanager.overview;

import app.devices.EnrichedDigitalTwinDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceSelectCallback implements Function0 {
    public final EnrichedDigitalTwinDevice $item;
    public final Function1<EnrichedDigitalTwinDevice, Unit> $onSelect;

    public DeviceSelectCallback(EnrichedDigitalTwinDevice enrichedDigitalTwinDevice, Function1 function1) {
        this.$onSelect = function1;
        this.$item = enrichedDigitalTwinDevice;
    }

    @Override
    public final Object invoke() {
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
