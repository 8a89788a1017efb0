/*
 * Carries an update request whose code, type and phase are each nullable.
 */
package app.gridsettings.model

data class GridSettingConfigUpdateParams(
    val gridSettingCodeId: GridSettingCodeId?,
    val gridSettingTypeId: GridSettingTypeId?,
    val gridSettingPhaseId: GridSettingPhaseId?
)
