/*
 * Adapts a collector of grid code entries so it can receive results holding a grid code detail
 * map, turning each map into one entry per requested key before passing it on.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import gridcode.GridCodeKey
import gridtype.GridCodeDetail
import gridtype.GridCodeEntry
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult

internal class EnrichGridTypeIdsCollector(
    private val collector: FlowCollector<AppResult<List<GridCodeEntry>>>,
    private val keys: ArrayList<GridCodeKey>
) : FlowCollector<AppResult<Map<GridCodeKey, GridCodeDetail>>> {
    override suspend fun emit(value: AppResult<Map<GridCodeKey, GridCodeDetail>>) {
        val newValue: AppResult<List<GridCodeEntry>> = when (value) {
            is AppResult.Empty -> AppResult.Empty(null)
            // every other state becomes a success built from the details found so far
            is AppResult.Success, is AppResult.Loading, is AppResult.Failure -> {
                val details = value.value ?: mapOf()
                AppResult.Success(keys.map {
                    // Entries follow the order of keys, one per key, and a key with no detail gets
                    // a null grid type: keys A and B with only A found give A's type, then null.
                    GridCodeEntry(it.value, details[GridCodeKey(it.value)]?.gridType)
                })
            }
        }
        collector.emit(newValue)
    }

}
