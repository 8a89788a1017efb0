/*
 * Holds a visibility flag and a nullable last-shown value of any type.
 */
package app.norvevex

data class GenericSheetState<S>(
    val lastVisibleState: S?,
    val isVisible: Boolean
)
