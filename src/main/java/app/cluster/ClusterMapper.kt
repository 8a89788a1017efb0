/*
 * Maps API local device properties to a LocalDeviceConfig, translating the V2 cluster type to the
 * ClusterType entity and keeping the device name.
 */
package app.cluster

import app.localdevice2.ApiLocalDevicePropertiesV2 as ApiLocalDeviceProperties
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.model.ApiClusterTypeV2
import device.localconfig.LocalDeviceConfig

fun ApiLocalDeviceProperties.toClusterConfig(): LocalDeviceConfig? {
    // Both values are required, so a missing cluster type or a missing name yields null instead of
    // a partial config.
    if (getClusterType() != null && name != null) {
        return LocalDeviceConfig(
            clusterType = when (getClusterType()!!) {
                ApiClusterTypeV2.PRIMARY -> ClusterType.PRIMARY
                ApiClusterTypeV2.SECONDARY -> ClusterType.SECONDARY
                ApiClusterTypeV2.SUB_DEVICE -> ClusterType.SUB_DEVICE
            },
            deviceName = name!!
        )
    }

    return null
}
