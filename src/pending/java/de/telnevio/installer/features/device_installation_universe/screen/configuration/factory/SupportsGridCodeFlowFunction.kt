/*
 * Tells whether grid code is supported for a cluster's feature info and cluster type by delegating
 * to GridCodeSupport.isSupported; it keeps no state of its own.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import feature.SupportedFeature
import support.GridCodeSupport

internal class SupportsGridCodeFlowFunction {

    suspend operator fun invoke(
        clusterInfo: SupportedFeature, clusterType: ClusterType,
    ): Boolean = GridCodeSupport.isSupported(clusterInfo, clusterType)
}
