/*
 * Each collect call collects the upstream once, wrapping the downstream collector in
 * InverterGridCodeListCollector so it only ever sees grid code lists.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import xa.GridCode
import ya.GridCodeList

class InverterGridCodeListFlow(
    private val upstream: Flow<AppResult<GridCodeList>>
) : Flow<AppResult<List<GridCode>>> {
    override suspend fun collect(collector: FlowCollector<AppResult<List<GridCode>>>) {
        upstream.collect(InverterGridCodeListCollector(collector))
    }
}
