/*
 * One callback class that serves two cases picked by variant: 0 force-clears focus on the target,
 * and any other value stores the given entity in the roof detail view model.
 */
package app.installer.ui

import app.customer.creation.RoofDetailFragment
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import app.model.SettingsEntity

class FormActionHandler(
    private val target: Any,
    private val variant: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> (target as BottomSheetController).clearFocus(true)
            else -> {
                val entity = value as SettingsEntity?
                val model = (target as RoofDetailFragment).getRoofDetailViewModel()
                // A null value throws here through the !! operator.
                model.selectedEntity.value = entity!!
            }
        }
    }
}
