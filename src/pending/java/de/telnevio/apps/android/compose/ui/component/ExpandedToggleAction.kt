/*
 * Each call flips the Boolean in expandedState and then sets u on the given constraint set to
 * true.
 */
package de.telnevio.apps.android.compose.ui.component

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.runtime.MutableState as V_2

class ExpandedToggleAction(
    val expandedState: V_2<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.u = true
    }
}
