/*
 * Wraps a ClusterTypeListener as a one-argument function, so a chosen cluster type can be handed
 * on as a plain callback to onClusterTypeChanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import app.clustering.ClusterTypeListener
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType

internal class ClusterTypeChangedReference(
    private val receiver: ClusterTypeListener
) : (ClusterType) -> Unit {
    override fun invoke(clusterType: ClusterType) {
        receiver.onClusterTypeChanged(clusterType)
    }
}
