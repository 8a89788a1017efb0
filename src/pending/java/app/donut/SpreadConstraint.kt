/*
 * Used as a constrain block, it lines up a child's baseline, top and bottom with a single anchor,
 * with width that fills its constraints and height sized to content.
 */
package app.donut

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpreadConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Zero margins on both sides keep the two baselines exactly level.
        scope.baseline.linkTo(anchor.baseline, 0.dp, 0.dp)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(anchor.bottom)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }

}
