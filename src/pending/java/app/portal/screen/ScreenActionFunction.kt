/*
 * Chooses its action by variant. Variant 0 force-clears focus on the target and returns Unit. Any
 * other variant casts the argument to a component id, sends it through the repository target's
 * endpoint and returns the result.
 */
package app.portal.screen

import de.telnevio.apps.android.universe.repository.powerselect.v2.PowerSelectRepositoryV2Impl
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import app.device2.GarvaVoRequestType

class ScreenActionFunction(val target: Any, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
       return when (variant) {
           0 -> {
               (target as BottomSheetController).clearFocus(true)
               Unit
           }
           else -> {
               (target as PowerSelectRepositoryV2Impl).endpoint.request(arg as GarvaVoRequestType.ComponentId)
           }
       }
    }
}
