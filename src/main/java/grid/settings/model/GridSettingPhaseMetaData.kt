/*
 * Metadata keyed by phase id in repository results; its name is required.
 */
package grid.settings.model

data class GridSettingPhaseMetaData constructor(
    val name: String,
)
