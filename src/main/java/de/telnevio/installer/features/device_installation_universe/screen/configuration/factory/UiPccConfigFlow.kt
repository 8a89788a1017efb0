/*
 * Wraps the upstream pair flow so that each collection routes items through UiPccConfigCollector.
 * The pair's second element is ignored, and one UI value, possibly null, is emitted per upstream
 * item.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pcc.config.PccConfigState
import app.apierror.Resource
import installation.state.UiPccConfig

// Maps the managed PCC configuration to its UI representation.
internal class UiPccConfigFlow(
    private val upstream: Flow<Pair<Resource<PccConfigState?>, *>>
) : Flow<UiPccConfig?> {
    override suspend fun collect(collector: FlowCollector<UiPccConfig?>) {
        upstream.collect(UiPccConfigCollector(collector))
    }
}
