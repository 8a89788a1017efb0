/*
 * Emits grid setting phase metadata into a flow. It starts with Empty(null), then hands the phase
 * ids to the owner with GridSettingPhaseIdNameFunction and GridSettingPhaseMetaDataMapper to build
 * the result map.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import de.telnevio.apps.android.core.AppResult
import gridsettingmodel.GridSettingPhaseId
import kotlinx.coroutines.flow.FlowCollector
import metadatamapping.GridSettingPhaseMetaDataMapper

internal suspend fun FlowCollector<AppResult<Map<String, Any?>>>.metaDataForGridSettingPhaseIds(
    owner: GridCodeMetaDataDataSourceImpl,
    phaseIds: List<GridSettingPhaseId>,
) {
    // Emitted before resolving starts, so collectors get a value ahead of the result.
    emit(AppResult.Empty(null))

    val result = owner.resolveMetaDataFromMap(
        ids = phaseIds,
        idNameFunction = GridSettingPhaseIdNameFunction,
        idResultFunction = GridSettingPhaseMetaDataMapper(),
    )
    // Empty map means Loading(null); a filled map is wrapped in Success.
    if (result.isEmpty()) {
        emit(AppResult.Loading(null))
    } else {
        emit(AppResult.Success(result))
    }
}
