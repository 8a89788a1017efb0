/*
 * Metadata keyed by type id in repository results; its name is required.
 */
package grid.settings.model

data class GridSettingTypeMetaData constructor(
    val name: String,
)
