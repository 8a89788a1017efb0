package app.ui.accordion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * Which item of an accordion is expanded: the id of one item, or null when all are collapsed.
 * Used by the licences list, its toggle and its saver's save/restore steps.
 */
class AccordionState(expanded: String? = null) {

    /** The id of the expanded item. */
    val current: MutableState<String?> = mutableStateOf(expanded)

    /** The same state under the name the item toggles use. */
    val expandedId: MutableState<String?> get() = current

    companion object {
        /** Keeps the expanded id across configuration changes (restored by [RestoreStateFunction]). */
        fun Saver(): Saver<AccordionState, String> =
            Saver(save = { it.current.value }, restore = { RestoreStateFunction().invoke(it) })
    }
}
