/*
 * Hands the constraints, layout direction, constraint set and children to constraintScope.f, sizes
 * the layout from its Long result, and leaves placement to constraintScope.e.
 */
package de.telnevio.apps.android.compose.ui.component

import androidx.compose.ui.layout.MeasureScope as n_2
import androidx.compose.ui.layout.Placeable as t_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.ui.layout.Measurable as q_2
import androidx.compose.ui.layout.MeasurePolicy as r_2
import androidx.compose.ui.layout.MeasureResult as s_2
import androidx.compose.runtime.MutableState as V_2

class TeaserCardMeasurePolicy(
    val layoutState: V_2<*>,
    val constraintScope: I1.r_2,
    val constraintSet: ConstraintSetForInlineDsl,
    val visibleState: V_2<*>
) : r_2 {
    override fun n_2.measure(measurables: List<q_2>, constraints: androidx.compose.ui.unit.Constraints): s_2 {
        // Reading the states subscribes this measurement to their changes.
        layoutState.value
        val layoutDirection: LayoutDirection = this.layoutDirection
        val size = constraintScope.f(constraints, layoutDirection, constraintSet, measurables)
        visibleState.value
        // The Long holds the width in its upper 32 bits and the height in its lower 32, so
        // 0x0000006400000032 gives a 100 by 50 layout.
        return layout((size shr 32).toInt(), (size and 0xffffffffL).toInt()) { placementScope: t_2.PlacementScope ->
            constraintScope.e(placementScope, measurables)
        }
    }
}
