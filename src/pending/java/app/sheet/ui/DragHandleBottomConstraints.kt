/*
 * Constraint block that centers an element vertically in its parent and pins the element to the
 * parent's end edge.
 */
package app.sheet.ui

import androidx.constraintlayout.compose.ConstrainScope

object DragHandleBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(parent)
            end.linkTo(parent.end)
        }
    }
}
