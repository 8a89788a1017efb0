/*
 * Exposes a Flow<Resource<*>> as a Flow<Resource<Unit>>: collecting it collects the source through
 * MappedCollector, which maps each value with mapToUnit.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<Resource<*>>,
) : Flow<Resource<Unit>> {
    override suspend fun collect(collector: FlowCollector<Resource<Unit>>) {
        source.collect(MappedCollector(collector))
    }
}
