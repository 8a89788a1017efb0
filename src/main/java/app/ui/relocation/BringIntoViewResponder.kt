/*
 * Declares a suspend call that maps a local rectangle to a rectangle for the parent.
 */
package app.ui.relocation

internal interface BringIntoViewResponder {
    suspend fun calculateRectForParent(localRect: androidx.compose.ui.geometry.Rect): androidx.compose.ui.geometry.Rect
}
