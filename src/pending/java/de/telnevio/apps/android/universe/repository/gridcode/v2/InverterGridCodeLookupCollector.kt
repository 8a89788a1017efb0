/*
 * Turns every grid code list result into a single grid code result for a fixed country, using
 * FlowHelper.applyToResult with an InverterGridCodeResolver.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2

import de.telnevio.apps.android.core.AppResult
import f9.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import sd.GridCodeLookup
import xa.GridCode

class InverterGridCodeLookupCollector(
    private val collector: FlowCollector<AppResult<GridCode>>,
    private val gridCodeLookup: GridCodeLookup,
    private val countryCode: String
) : FlowCollector<AppResult<List<GridCode>>> {
    override suspend fun emit(value: AppResult<List<GridCode>>) {
        // The resolver only takes Success values; FlowHelper.applyToResult decides what reaches
        // it.
        val gridCodeCollector = FlowHelper.applyToResult(value, InverterGridCodeResolver(gridCodeLookup, countryCode))
        collector.emit(gridCodeCollector)
    }
}
