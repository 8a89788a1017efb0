/*
 * Extracts a grid option's value: the code's name, or its setting code id when the name is null.
 */
package grid.code.options

import app.events.GridOptionItem

internal class OptionValueExtractor : Function1<GridOptionItem, String> {
    override fun invoke(item: GridOptionItem): String {
        val gridSettingCode = item.code

        return gridSettingCode.name ?: gridSettingCode.gridSettingCodeId
    }
}
