/*
 * Pairs one grid code with the set of type ids listed for it.
 */
package app.gridsettings.model

data class GridSettingTypesForCode(
    val gridSettingCodeId: GridSettingCodeId,
    val gridSettingTypeIds: Set<GridSettingTypeId>
)
