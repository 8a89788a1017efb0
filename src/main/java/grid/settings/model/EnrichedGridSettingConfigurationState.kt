package grid.settings.model

import de.telnevio.apps.android.universe.cache.UniverseValueState

/**
 * Current state of the grid setting configuration together with the
 * grid setting types available per code and the compatible codes.
 *
 * @param gridSettingCode current grid setting code
 * @param gridSettingType current grid setting type
 * @param gridSettingPhase current grid setting phase
 * @param availableGridTypesForCodes grid setting types available for each grid setting code
 * @param recommendedGridSettingCode recommended grid setting code, if any
 * @param compatibleGridSettingCodes compatible grid setting codes
 */
data class EnrichedGridSettingConfigurationState constructor(
    val gridSettingCode: UniverseValueState<GridSettingCode>,
    val gridSettingType: UniverseValueState<GridSettingType?>,
    val gridSettingPhase: UniverseValueState<GridSettingPhase?>,
    val availableGridTypesForCodes: List<EnrichedGridSettingTypesForCode>,
    val recommendedGridSettingCode: GridSettingCode?,
    val compatibleGridSettingCodes: Set<GridSettingCode>,
)
