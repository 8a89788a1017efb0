/*
 * Chains the list flow into country resolution: each collect call collects
 * InverterGridCodeListFlow through an InverterGridCodeLookupCollector built from the lookup and
 * country code.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sd.GridCodeLookup
import xa.GridCode

class InverterGridCodeLookupFlow(
    private val upstreamFlow: InverterGridCodeListFlow,
    private val gridCodeLookup: GridCodeLookup,
    private val countryCode: String
) : Flow<AppResult<GridCode>> {
    override suspend fun collect(collector: FlowCollector<AppResult<GridCode>>) {
        // The lookup and country code are fixed per flow instance and are passed to a fresh
        // collector on every collect.
        upstreamFlow.collect(InverterGridCodeLookupCollector(collector, gridCodeLookup, countryCode))
    }
}
