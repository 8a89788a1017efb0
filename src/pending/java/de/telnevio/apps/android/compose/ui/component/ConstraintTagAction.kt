/*
 * Applied to a semantics receiver, calls receiver.d with u_2.b and the constraintScope given at
 * construction.
 */
package de.telnevio.apps.android.compose.ui.component

import I1.r_2
import I1.u_2

class ConstraintTagAction(val constraintScope: r_2) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.d(u_2.b, constraintScope)
    }
}
