/*
 * Holds the selected grid code with its optional type and phase, the types offered for each code,
 * an optional recommended code and the compatible codes.
 */
package app.gridsettings.model

data class GridSettingConfig(
    val gridSettingCodeId: GridSettingCodeId,
    val gridSettingTypeId: GridSettingTypeId?,
    val gridSettingPhaseId: GridSettingPhaseId?,
    val availableGridTypesForCodes: ArrayList<GridSettingTypesForCode>,
    val recommendedGridSettingCodeId: GridSettingCodeId?,
    val compatibleGridSettingCodeIds: Set<GridSettingCodeId>
)
