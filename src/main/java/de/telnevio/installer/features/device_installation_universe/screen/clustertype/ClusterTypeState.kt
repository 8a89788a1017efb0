/*
 * Describes the cluster type screen as either Loading or Data. Both carry the same fields: the
 * selected cluster type, which may be null; its validation result; and whether the Shm info box
 * shows.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType

sealed interface ClusterTypeState {
    val clusterType: ClusterType?
    val validationState: ClusterTypeSelectionResult
    val showShmInfoBox: Boolean

    data class Loading(
        override val clusterType: ClusterType?,
        override val validationState: ClusterTypeSelectionResult,
        override val showShmInfoBox: Boolean
    ) : ClusterTypeState

    data class Data(
        override val clusterType: ClusterType?,
        override val validationState: ClusterTypeSelectionResult,
        override val showShmInfoBox: Boolean
    ) : ClusterTypeState

}
