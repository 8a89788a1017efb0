/*
 * Maps a LocalDeviceInformationMetaData to its device map, as a one-argument Function1.
 */
package mapping;

import java.util.Map;

import device.information.LocalDeviceInformation;
import device.information.LocalDeviceInformationMetaData;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ItemsMapper implements Function1 {
    @Override
    public final Object invoke(Object metaData) {
        Map<String, LocalDeviceInformation> map = ((LocalDeviceInformationMetaData) metaData).getMap();
        // A null map becomes an empty map, so callers never receive null.
        return map != null ? map : MapsKt.emptyMap();
    }
}
