/*
 * Rebuilds an AccordionState from a saved string by passing it to its constructor.
 */
package app.ui.accordion

import kotlin.jvm.functions.Function1

class RestoreStateFunction : Function1<String, AccordionState> {

    override fun invoke(it: String): AccordionState {
        return AccordionState(it)
    }
}
