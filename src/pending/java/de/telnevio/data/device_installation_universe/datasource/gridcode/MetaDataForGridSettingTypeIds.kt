package de.telnevio.data.device_installation_universe.datasource.gridcode

import de.telnevio.apps.android.core.AppResult
import gridsettingmodel.GridSettingTypeId
import kotlinx.coroutines.flow.FlowCollector
import metadatamapping.EnergyManagementDefaultProfileConfigResult

/**
 * Produces grid setting type metadata as flow emissions. Empty(null) comes first. The owner then
 * resolves the type ids using GridSettingTypeIdNameFunction for names and
 * EnergyManagementDefaultProfileConfigResult as the result function.
 */
internal suspend fun FlowCollector<AppResult<Map<String, Any?>>>.metaDataForGridSettingTypeIds(
    owner: GridCodeMetaDataDataSourceImpl,
    typeIds: List<GridSettingTypeId>,
) {
    // Sent before the owner call, so every collector sees Empty first.
    emit(AppResult.Empty(null))

    val result = owner.resolveMetaDataFromMap(
        ids = typeIds,
        idNameFunction = GridSettingTypeIdNameFunction,
        idResultFunction = EnergyManagementDefaultProfileConfigResult(),
    )
    // A map with no entries is reported as Loading(null), otherwise as Success.
    if (result.isEmpty()) {
        emit(AppResult.Loading(null))
    } else {
        emit(AppResult.Success(result))
    }
}
