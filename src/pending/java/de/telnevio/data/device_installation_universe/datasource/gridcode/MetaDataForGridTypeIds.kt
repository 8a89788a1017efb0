package de.telnevio.data.device_installation_universe.datasource.gridcode

import de.telnevio.apps.android.core.AppResult
import gridtypemodel.GridCodeKey
import kotlinx.coroutines.flow.FlowCollector
import metadatamapping.EnergyManagementProfileRequest

/**
 * Emits metadata for GridCodeKey ids into a flow. After an initial Empty, the owner resolves them
 * with GridTypeIdNameFunction and an EnergyManagementProfileRequest result function, and the
 * outcome is emitted.
 */
internal suspend fun FlowCollector<AppResult<Map<String, Any?>>>.metaDataForGridTypeIds(
    owner: GridCodeMetaDataDataSourceImpl,
    typeIds: List<GridCodeKey>,
) {
    // Always the first emission, whatever the outcome of resolving.
    emit(AppResult.Empty(null))

    val result = owner.resolveMetaDataFromMap(
        ids = typeIds,
        idNameFunction = GridTypeIdNameFunction,
        idResultFunction = EnergyManagementProfileRequest(),
    )
    // Second emission: Loading(null) when the map is empty, Success otherwise.
    if (result.isEmpty()) {
        emit(AppResult.Loading(null))
    } else {
        emit(AppResult.Success(result))
    }
}
