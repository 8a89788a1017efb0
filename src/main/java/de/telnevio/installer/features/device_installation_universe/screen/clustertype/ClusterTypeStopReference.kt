/*
 * Adapts a ClusterTypeListener to a no-argument function that calls onStop when invoked.
 */
package de.telnevio.installer.features.device_installation_universe.screen.clustertype

import app.clustering.ClusterTypeListener

internal class ClusterTypeStopReference(
    private val receiver: ClusterTypeListener
) : Function0<Unit> {
    override fun invoke() {
        receiver.onStop()
    }
}
