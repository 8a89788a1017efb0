/*
 * Pairs a grid setting code id with a name that may be absent.
 */
package grid.settings.model

import app.gridsettings.model.GridSettingCodeId

data class GridSettingCode constructor(
    val gridSettingCodeId: GridSettingCodeId,
    val name: String?,
)
