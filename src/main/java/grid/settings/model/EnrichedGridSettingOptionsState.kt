package grid.settings.model

/**
 * Available options for the grid setting configuration.
 *
 * @param gridSettingCodes available grid setting codes
 * @param gridSettingPhases available grid setting phases
 */
data class EnrichedGridSettingOptionsState constructor(
    val gridSettingCodes: Set<GridSettingCode>,
    val gridSettingPhases: Set<GridSettingPhase>,
)
