/*
 * Used as a ConstraintLayout constrain block, it places a child below one anchor and above
 * another, with width that fills its constraints and height sized to content.
 */
package app.donut

import androidx.compose.ui.graphics.painter.Painter
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PainterSpreadConstraint(private val painter: Painter?, private val startAnchor: ConstrainedLayoutReference, private val endAnchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // With a null painter the start anchor is ignored and the child's top links to the
        // parent's top.
        scope.top.linkTo(if (painter != null) startAnchor.bottom else scope.parent.top)
        scope.bottom.linkTo(endAnchor.top)

        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }

}
