/*
 * Measure policy that hands the measuring of all children to a ContextHolder, using the given
 * constraint set. It reports the packed size the holder returns. Placement is then delegated back
 * to the same holder.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import constraintlayout.ContextHolder

internal class ConstraintLayoutMeasurePolicy(
    private val firstState: MutableState<*>,
    private val constraints: ContextHolder,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val lastState: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // State reads register this measurement as an observer
        firstState.value
        // The qualified name picks the ContextHolder field, because the measure parameter named
        // constraints shadows it. For example, a packed value of (300 shl 32) or 120 gives width
        // 300 and height 120.
        val measureResult =
            this@ConstraintLayoutMeasurePolicy.constraints.measure(constraints, layoutDirection, constraintSet, measurables)
        // lastState is read after measuring, so both states are observed around the holder's work.
        lastState.value
        // Width is packed in the upper 32 bits, height in the lower 32 bits
        return layout(
            (measureResult shr 32).toInt(),
            (measureResult and 0xffffffff).toInt(),
        ) {
            // Placement runs only after layout has fixed the size, and it reuses the same
            // measurables list.
            this@ConstraintLayoutMeasurePolicy.constraints.place(this, measurables)
        }
    }
}
