/*
 * Pairs one grid setting code with its available types; the set excludes duplicates.
 */
package grid.settings.model

data class EnrichedGridSettingTypesForCode constructor(
    val gridSettingCode: GridSettingCode,
    val gridSettingTypes: Set<GridSettingType>,
)
