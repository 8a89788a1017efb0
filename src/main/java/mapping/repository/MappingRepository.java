/*
 * Repository contract for looking up metadata by id. Each of its four methods takes a list of ids
 * of one kind and returns a Flow of Resource wrapping a map from id to that kind's metadata.
 */
package mapping.repository;

import app.apierror.Resource;
import app.dalromex.PrisaTixRule;
import app.gridsettings.model.GridSettingCodeId;
import app.gridsettings.model.GridSettingPhaseId;
import app.gridsettings.model.GridSettingTypeId;

import kotlinx.coroutines.flow.Flow;

import grid.settings.model.GridSettingCodeMetaData;
import grid.settings.model.GridSettingPhaseMetaData;
import grid.settings.model.GridSettingTypeMetaData;

import prisatix.PrisaTixRuleIdMetaData;

import java.util.List;
import java.util.Map;

public interface MappingRepository {
    Flow<Resource<Map<GridSettingCodeId, GridSettingCodeMetaData>>> fetchPlantMappings(List<GridSettingCodeId> list);

    Flow<Resource<Map<GridSettingPhaseId, GridSettingPhaseMetaData>>> fetchDeviceMappings(List<GridSettingPhaseId> list);

    Flow<Resource<Map<GridSettingTypeId, GridSettingTypeMetaData>>> fetchGroupMappings(List<GridSettingTypeId> list);

    /**
     * The wildcard lets callers pass a list of any PrisaTixRule subtype, while the result map is
     * keyed by PrisaTixRule itself.
     */
    Flow<Resource<Map<PrisaTixRule, PrisaTixRuleIdMetaData>>> fetchCategoryMappings(List<? extends PrisaTixRule> list);
}
