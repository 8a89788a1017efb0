package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

/**
 * Flow Map Structure: Map
 *
 * Emits the value held by every resource of the upstream flow.
 *
 * Input data type: Resource<ImageIdentifier>
 * Output data type: ImageIdentifier
 * */
class ResourceValueFlow(private val upstream: Flow<Resource<ImageIdentifier?>>) :
    Flow<ImageIdentifier?> {
    /**
     * Each collect re-collects the upstream; values keep their order and count.
     */
    override suspend fun collect(collector: FlowCollector<ImageIdentifier?>) {
        upstream.collect(ResourceValueCollector(collector))
    }
}
