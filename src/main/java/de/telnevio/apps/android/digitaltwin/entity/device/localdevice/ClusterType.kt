package de.telnevio.apps.android.digitaltwin.entity.device.localdevice

/**
 * The role of the local device in its cluster, as the device API reports and accepts it
 * (ApiClusterTypeV2 maps one to one).
 */
enum class ClusterType {
    PRIMARY,
    SECONDARY,
    SUB_DEVICE,
}
