/*
 * Pairs a grid setting type id with a name that may be absent.
 */
package grid.settings.model

import app.gridsettings.model.GridSettingTypeId

data class GridSettingType constructor(
    val gridSettingTypeId: GridSettingTypeId,
    val name: String?,
)
