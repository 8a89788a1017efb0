package app.device

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType

/**
 * Whether the device is a sub-device (the battery settings show the device as system manager
 * when this is false): the rule of ClusterTypeUtils.isSupported
 * (only a sub-device; no chosen type counts as none).
 */
fun ClusterType?.isSupported(): Boolean = ClusterTypeUtils.isSupported(this)
