/*
 * Wraps an options flow so that collecting it runs the upstream through
 * CheckBackupReserveSupportedMapCollector, giving backup reserve boolean resources.
 */
package de.telnevio.domain.device_installation_universe.interactor.energymanagment

import app.apierror.Resource
import welbedex.WelbeDexOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckBackupReserveSupportedMapFlow(
    private val upstream: Flow<Resource<WelbeDexOptions>>
) : Flow<Resource<Boolean>> {
    /**
     * Each call collects the upstream again with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) =
        upstream.collect(CheckBackupReserveSupportedMapCollector(collector))
}
