package app.mapping4

import api.gridsettings.PropertiesSourceElementItem5GridAvailableTypes
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingConfig
import app.gridsettings.model.GridSettingTypeId
import app.gridsettings.model.GridSettingTypesForCode

object ProductMapper {
    /**
     * Yields null when no grid setting code is present; otherwise null list entries and null ids
     * are dropped and duplicates merged by the sets.
     */
    fun gridsettings.GridSettingProperties.toDomain(): GridSettingConfig? {
        return gridSetting?.let { gridSetting ->
            GridSettingConfig(
                gridSettingCodeId = GridSettingCodeId(gridSetting),
                gridSetting = gridType,
                gridSettingTypesForCodes = availableGridTypesForGridSettings
                    .orEmpty()
                    .mapNotNull { types: PropertiesSourceElementItem5GridAvailableTypes? ->
                        types?.gridSetting?.let { gridSettingCodeId: String ->
                            GridSettingTypesForCode(gridSettingCodeId = GridSettingCodeId(gridSettingCodeId),
                                gridTypeIds = types.gridTypes.orEmpty().mapNotNull { gridType: String? ->
                                    gridType?.let { GridSettingTypeId(it) }
                                }.toSet())
                        }
                    },
                phaseAssignment = phaseAssignment?.takeIf { it !in listOf("NaN", "NaNStt") },
                compatibleGridSettings = compatibleGridSettings.orEmpty().mapNotNull { it?.let { GridSettingCodeId(it) } }.toSet(),
                recommendedGridSetting = recommendedGridSetting,
            )
        }
    }
}
