/*
 * Error state of the repair case, holding its message text.
 */
package app.ui.state

data class RepairCaseErrorState(val message: String) : RepairCaseState()
