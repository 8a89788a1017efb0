/*
 * Error state subclass carrying the message for a failed project creation.
 */
package app.ui.model

data class ProjectCreationErrorState(
    val errorMessage: String
): StateBase()
