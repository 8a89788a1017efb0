/*
 * Adapts a flow of Resource<ImageIdentifier> into a plain identifier flow by emitting each
 * resource's data in arrival order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource

internal class ImageIdentifierFlow(
    private val source: Flow<Resource<ImageIdentifier>>,
) : Flow<ImageIdentifier> {
    override suspend fun collect(collector: FlowCollector<ImageIdentifier>) {
        // Each call to collect subscribes to source anew.
        source.collect { value ->
            return@collect collector.emit(value.data)
        }
    }
}
