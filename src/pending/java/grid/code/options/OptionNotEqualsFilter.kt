/*
 * Function object for filtering grid options that keeps only items whose setting code id differs
 * from the excluded code.
 */
package grid.code.options

import app.events.GridOptionItem

internal class OptionNotEqualsFilter(private val excludedCode: String?) : Function1<GridOptionItem, Boolean> {
    override fun invoke(item: GridOptionItem): Boolean {
        val code = item.code.gridSettingCodeId

        // A null exclusion keeps every item.
        return excludedCode == null || code != excludedCode
    }
}
