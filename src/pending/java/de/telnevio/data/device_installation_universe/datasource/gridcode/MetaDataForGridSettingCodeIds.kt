/*
 * Streams grid setting code metadata to a collector. It emits Empty, then has the owner build a
 * map from the code ids with GridSettingCodeIdNameFunction and a gridmapping mapper.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import de.telnevio.apps.android.core.AppResult
import gridsettingmodel.GridSettingCodeId
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AppResult<Map<String, Any?>>>.metaDataForGridSettingCodeIds(
    owner: GridCodeMetaDataDataSourceImpl,
    codeIds: List<GridSettingCodeId>,
) {
    emit(AppResult.Empty(null))

    val result = owner.resolveMetaDataFromMap(
        ids = codeIds,
        idNameFunction = GridSettingCodeIdNameFunction,
        idResultFunction = gridmapping.GridSettingCodeMetaDataMapper(1),
    )
    // An empty resolved map yields Loading(null) and anything else yields Success, so exactly two
    // values are emitted per call.
    if (result.isEmpty()) {
        emit(AppResult.Loading(null))
    } else {
        emit(AppResult.Success(result))
    }
}
