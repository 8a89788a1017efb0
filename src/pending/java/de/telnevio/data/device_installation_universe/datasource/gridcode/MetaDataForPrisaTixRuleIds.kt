package de.telnevio.data.device_installation_universe.datasource.gridcode

import de.telnevio.apps.android.core.AppResult
import gridrulemodel.PrisaTixRuleId
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits PrisaTixRule metadata into a flow. Both the name function and the result function here
 * come from gridmapping, each built with the argument 1. Empty is emitted before the owner
 * resolves the map.
 */
internal suspend fun FlowCollector<AppResult<Map<String, Any?>>>.metaDataForPrisaTixRuleIds(
    owner: GridCodeMetaDataDataSourceImpl,
    ruleIds: List<PrisaTixRuleId>,
) {
    // Emitted before resolving, so the collector's first value is Empty.
    emit(AppResult.Empty(null))

    val result = owner.resolveMetaDataFromMap(
        ids = ruleIds,
        idNameFunction = gridmapping.PrisaTixRuleIdNameMapper(1),
        idResultFunction = gridmapping.PrisaTixRuleMetaDataMapper(1),
    )

    // Empty result gives Loading(null), otherwise Success wraps the map.
    if (result.isEmpty()) {
        emit(AppResult.Loading(null))
    } else {
        emit(AppResult.Success(result))
    }
}
