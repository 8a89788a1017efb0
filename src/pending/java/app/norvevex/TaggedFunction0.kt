/*
 * Runs one of two actions picked by tag. Tag 0 stores argument as the density of a SmaSheetState
 * receiver and returns Unit. Any other tag returns the executed planning-settings call for
 * argument on a PlanningRepository receiver.
 */
package app.norvevex

import androidx.compose.ui.unit.Density
import api.repository.PlanningRepository

/**
 * Shared no-argument function; [tag] selects which action runs on [receiver] with [argument].
 */
class TaggedFunction0(
    private val tag: Int,
    private val receiver: Any,
    private val argument: Any,
) : () -> Any {

    override fun invoke(): Any {
        when (tag) {
            0 -> {
                (receiver as SmaSheetState).density = argument as Density
                return Unit
            }
            else -> {
                return (receiver as PlanningRepository).planningApi.getPlanningSettings(argument as String).execute()
            }
        }
    }
}
