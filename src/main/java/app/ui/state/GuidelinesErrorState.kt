/*
 * Error state of the guidelines, holding its message text.
 */
package app.ui.state

data class GuidelinesErrorState(val message: String) : GuidelinesState()
