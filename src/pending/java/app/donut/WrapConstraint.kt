/*
 * Used as a constrain block, it centres a child horizontally on a target reference, pins its top
 * to the parent's top and sizes it to its content.
 */
package app.donut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WrapConstraint(private val target: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(target)
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }

}
