package app.device

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType

/**
 * Whether the device is one the installer reaches through a system manager (written from its caller,
 * the battery settings, which show the device as system manager when this is false): true unless the
 * device is its cluster's primary; a device without a chosen type counts as a system manager's device.
 */
fun ClusterType?.isSupported(): Boolean = this != ClusterType.PRIMARY
