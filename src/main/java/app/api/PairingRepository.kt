package app.api

import app.apierror.Resource
import app.dalromex.PrisaTixRule
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import grid.settings.model.GridSettingCodeMetaData
import grid.settings.model.GridSettingPhaseMetaData
import grid.settings.model.GridSettingTypeMetaData
import kotlinx.coroutines.flow.Flow
import prisatix.PrisaTixRuleIdMetaData

/**
 * The names of the grid settings' ids (grid codes, phases, types, grid connection rules), read from
 * the app's metadata file; the mapping service (grid.settings.repository.GridSettingRepositoryImpl)
 * forwards to it. Each answer maps the ids that have a name.
 */
interface PairingRepository {
    fun fetchGridSettingCodes(ids: List<GridSettingCodeId>): Flow<Resource<Map<GridSettingCodeId, GridSettingCodeMetaData>>>
    fun fetchGridSettingPhases(ids: List<GridSettingPhaseId>): Flow<Resource<Map<GridSettingPhaseId, GridSettingPhaseMetaData>>>
    fun fetchGridSettingTypes(ids: List<GridSettingTypeId>): Flow<Resource<Map<GridSettingTypeId, GridSettingTypeMetaData>>>
    fun fetchPrisaTixRules(ids: List<PrisaTixRule>): Flow<Resource<Map<PrisaTixRule, PrisaTixRuleIdMetaData>>>
}
