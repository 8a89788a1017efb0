/*
 * Emits grid code metadata into a flow. It first emits an Empty placeholder. It then has the owner
 * resolve a map from the ids, GridCodeIdNameFunction and a gridmapping mapper.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import de.telnevio.apps.android.core.AppResult
import gridcodemodel.GridCode
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AppResult<Map<String, Any?>>>.metaDataForGridCodeIds(
    owner: GridCodeMetaDataDataSourceImpl,
    ids: List<GridCode>,
) {
    emit(AppResult.Empty(null))

    val result = owner.resolveMetaDataFromMap(
        ids = ids,
        idNameFunction = GridCodeIdNameFunction,
        idResultFunction = gridmapping.GridCodeMetaDataMapper(1),
    )
    // The collector sees two values per call: Empty, then Loading(null) for an empty map or
    // Success holding the map.
    if (result.isEmpty()) {
        emit(AppResult.Loading(null))
    } else {
        emit(AppResult.Success(result))
    }
}
