package de.telnevio.data.device_installation_universe.datasource.gridcode

import de.telnevio.apps.android.core.AppResult
import gridtypemodel.PhaseAssignmentId
import kotlinx.coroutines.flow.FlowCollector
import metadatamapping.PhaseAssignmentMetaDataMapper

/**
 * Streams phase assignment metadata. It emits Empty(null), then lets the owner build a map from
 * the assignment ids with PhaseAssignmentIdNameFunction and PhaseAssignmentMetaDataMapper.
 */
internal suspend fun FlowCollector<AppResult<Map<String, Any?>>>.metaDataForPhaseAssignmentIds(
    owner: GridCodeMetaDataDataSourceImpl,
    assignmentIds: List<PhaseAssignmentId>,
) {
    // Emitted before the owner call, ahead of any resolved value.
    emit(AppResult.Empty(null))

    val result = owner.resolveMetaDataFromMap(
        ids = assignmentIds,
        idNameFunction = PhaseAssignmentIdNameFunction,
        idResultFunction = PhaseAssignmentMetaDataMapper(),
    )
    // No entries leads to Loading(null); any entries are delivered inside Success.
    if (result.isEmpty()) {
        emit(AppResult.Loading(null))
    } else {
        emit(AppResult.Success(result))
    }
}
