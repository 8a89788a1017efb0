/*
 * Unwraps each Resource from the upstream flow and passes only the ImageIdentifier it holds, which
 * may be null, to the downstream collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

class ResourceValueCollector(
    private val downstream: FlowCollector<ImageIdentifier?>
) :
    FlowCollector<Resource<ImageIdentifier?>> {
    override suspend fun emit(value: Resource<ImageIdentifier?>) {
        downstream.emit(value.value)
    }
}
