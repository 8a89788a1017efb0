/*
 * Wraps a Resource<Unit> collector so that every emitted Resource of any type is converted with
 * mapToUnit before being forwarded.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.apierror.Resource
import app.apierror.mapToUnit
import kotlinx.coroutines.flow.FlowCollector

class MappedCollector(
    private val collector: FlowCollector<Resource<Unit>>,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) = collector.emit(value.mapToUnit())
}
