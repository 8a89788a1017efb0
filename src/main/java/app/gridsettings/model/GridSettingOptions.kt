/*
 * Lists the grid codes and the phases on offer, each as a set of choices.
 */
package app.gridsettings.model

data class GridSettingOptions(
    val gridSettingCodeIds: Set<GridSettingCodeId>,
    val gridSettingPhaseIds: Set<GridSettingPhaseId>
)
