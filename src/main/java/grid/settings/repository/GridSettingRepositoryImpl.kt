/*
 * Implements MappingRepository by forwarding each lookup to the pairing data source. Every method
 * passes its id list through unchanged and returns that source's flow of Resource-wrapped maps
 * from id to metadata. It keeps no state and does no caching or filtering of its own.
 */
package grid.settings.repository

import app.api.PairingRepository
import app.apierror.Resource
import app.dalromex.PrisaTixRule
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingTypeId
import prisatix.PrisaTixRuleIdMetaData
import grid.settings.model.GridSettingCodeMetaData
import grid.settings.model.GridSettingPhaseMetaData
import grid.settings.model.GridSettingTypeMetaData
import kotlinx.coroutines.flow.Flow
import mapping.repository.MappingRepository

class GridSettingRepositoryImpl constructor(
    private val dataSource: PairingRepository,
) : MappingRepository {

    /**
     * Resolves grid setting code ids to code metadata. The interface slot's name does not decide
     * what is fetched.
     */
    override fun fetchPlantMappings(gridSettingCodeIds: List<GridSettingCodeId>): Flow<Resource<Map<GridSettingCodeId, GridSettingCodeMetaData>>> {
        return dataSource.fetchGridSettingCodes(gridSettingCodeIds)
    }

    /**
     * Resolves grid setting phase ids to phase metadata, whatever this slot is called.
     */
    override fun fetchDeviceMappings(gridSettingPhaseIds: List<GridSettingPhaseId>): Flow<Resource<Map<GridSettingPhaseId, GridSettingPhaseMetaData>>> {
        return dataSource.fetchGridSettingPhases(gridSettingPhaseIds)
    }

    /**
     * Resolves grid setting type ids to type metadata through this slot.
     */
    override fun fetchGroupMappings(gridSettingTypeIds: List<GridSettingTypeId>): Flow<Resource<Map<GridSettingTypeId, GridSettingTypeMetaData>>> {
        return dataSource.fetchGridSettingTypes(gridSettingTypeIds)
    }

    /**
     * Resolves PrisaTixRule keys to their rule metadata.
     */
    override fun fetchCategoryMappings(prisaTixRuleIds: List<PrisaTixRule>): Flow<Resource<Map<PrisaTixRule, PrisaTixRuleIdMetaData>>> {
        return dataSource.fetchPrisaTixRules(prisaTixRuleIds)
    }
}
