/*
 * A single shared constrain block that centres a child horizontally in its parent, pins it to the
 * parent's bottom and sizes it to its content.
 */
package app.donut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object WrapEndConstraint: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val linked = scope.parent
        scope.centerHorizontallyTo(linked)
        scope.bottom.linkTo(linked.bottom)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }

}
