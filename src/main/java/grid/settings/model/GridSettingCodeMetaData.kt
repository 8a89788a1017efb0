/*
 * Metadata keyed by code id in repository results; its name is required.
 */
package grid.settings.model

data class GridSettingCodeMetaData constructor(
    val name: String,
)
