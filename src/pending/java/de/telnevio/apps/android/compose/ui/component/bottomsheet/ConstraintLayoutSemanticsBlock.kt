/*
 * Semantics block that stores the ContextHolder under ConstraintLayoutTagKey, so it can be read
 * back from the node's semantics properties.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import constraintlayout.ConstraintLayoutTagKey
import constraintlayout.ContextHolder

internal class ConstraintLayoutSemanticsBlock(
    private val semantics: ContextHolder
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[ConstraintLayoutTagKey] = semantics
    }
}
