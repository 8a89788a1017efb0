/*
 * Constraint block that centers an element in its parent, both vertically and horizontally.
 */
package app.sheet.ui

import androidx.constraintlayout.compose.ConstrainScope

object DragHandleCenterConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(parent)
            // A bias of 0.5 splits the free horizontal space equally between the start side and
            // the end side.
            linkTo(
                start = parent.start,
                end = parent.end,
                bias = 0.5f
            )
        }
    }
}
