/*
 * Maps API grid-setting properties to a GridSettingConfig, wrapping each raw string in its id
 * type. The result is null when gridSetting is missing. Null entries are dropped from every list,
 * and the lists become sets, except availableGridTypesForCodes, which becomes an ArrayList.
 */
package app.mapping4

import api.gridsettings.PropertiesSourceElementItem5GridAvailableTypes
import app.gridsettings.model.GridSettingCodeId
import app.gridsettings.model.GridSettingPhaseId
import app.gridsettings.model.GridSettingConfig
import app.gridsettings.model.GridSettingTypeId
import app.gridsettings.model.GridSettingTypesForCode

object ProductMapper {
    fun gridsettings.GridSettingProperties.toDomain(): GridSettingConfig? {
        return gridSetting?.let { gridSetting ->
            GridSettingConfig(
                gridSettingCodeId = GridSettingCodeId(gridSetting),
                gridSettingTypeId = gridType?.let { GridSettingTypeId(it) },
                availableGridTypesForCodes = availableGridTypesForGridSettings
                    .orEmpty()
                    .mapNotNull { types: PropertiesSourceElementItem5GridAvailableTypes? ->
                        types?.gridSetting?.let { gridSettingCodeId: String ->
                            GridSettingTypesForCode(gridSettingCodeId = GridSettingCodeId(gridSettingCodeId),
                                gridSettingTypeIds = types.gridTypes.orEmpty().mapNotNull { gridType: String? ->
                                    gridType?.let { GridSettingTypeId(it) }
                                }.toSet())
                        }
                    }.let { ArrayList(it) },
                gridSettingPhaseId = phaseAssignment?.takeIf { it !in listOf("NaN", "NaNStt") }?.let { GridSettingPhaseId(it) },
                compatibleGridSettingCodeIds = compatibleGridSettings.orEmpty().mapNotNull { it?.let { GridSettingCodeId(it) } }.toSet(),
                recommendedGridSettingCodeId = recommendedGridSetting?.let { GridSettingCodeId(it) },
            )
        }
    }
}
