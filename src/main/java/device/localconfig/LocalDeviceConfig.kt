/*
 * Pairs a device's cluster type with its name as one immutable value.
 */
package device.localconfig

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType

data class LocalDeviceConfig(
    val clusterType: ClusterType,
    val deviceName: String,
)
