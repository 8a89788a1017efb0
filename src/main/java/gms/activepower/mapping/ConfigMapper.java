/*
 * Function1 adapter that casts its argument to ReactivePowerMode and returns ConfigCodec's raw
 * value for it; any other argument type throws ClassCastException.
 */
package gms.activepower.mapping;

import kotlin.jvm.functions.Function1;

import reactivepower.mode.ConfigCodec;
import reactivepower.mode.ReactivePowerMode;

public final class ConfigMapper implements Function1 {

    @Override
    public Object invoke(Object config) {
        return ConfigCodec.toRawValue((ReactivePowerMode) config);
    }

}
