/*
 * Click action that flips the expanded flag and then sets the constraint set's u flag to true on
 * every call.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ExpandToggleAction(
    private val expandedState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        expandedState.value = !expandedState.value
        constraintSet.u = true
    }
}
