package app.installer.ui2

import app.ui.accordion.AccordionState
import com.mikepenz.aboutlibraries.entity.Library

/**
 * Invoked as the item's click handler, so one instance serves as a plain () -> Unit lambda.
 */
class AccordionToggleAction(
    private val accordionState: AccordionState,
    private val library: Library
) : () -> Unit {
    // Collapses the library when it is already expanded, otherwise expands it.
    override fun invoke() {
        // Only one library id is held at a time, so expanding this item collapses any other.
        accordionState.expandedId.value =
            if (accordionState.expandedId.value == library.id) null else library.id
    }
}
