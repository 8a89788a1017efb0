/*
 * Predicate that keeps a mapping when its grid setting code equals the code stored for key in
 * mappingsByKey.
 */
package app.grid.settings

import app.device2.GarvaVoRequestType
import app.gridsettings.model.GridSettingCodeId
import grid.settings.model.EnrichedGridSettingConfigurationState
import grid.settings.model.EnrichedGridSettingTypesForCode

class MappingFilter(
    private val mappingsByKey: Map<GarvaVoRequestType.ComponentId, GridSettingCodeId>,
    private val key: GarvaVoRequestType.ComponentId,
    private val defaultValue: EnrichedGridSettingConfigurationState
) : Function1<EnrichedGridSettingTypesForCode, Boolean> {
    override fun invoke(mapping: EnrichedGridSettingTypesForCode): Boolean {
        // Looked up on every call; when key has no entry or its value is null, the default state's
        // code is used, so with an empty map only mappings carrying the default code pass.
        val codeValue = mappingsByKey[key]?.value
            ?: defaultValue.gridSettingTypesForCode.gridSettingCode.value
        return mapping.gridSettingCode.value == codeValue
    }
}
