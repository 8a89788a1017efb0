/*
 * Declares a suspend call to bring a child into view, given its coordinator and a rectangle
 * supplier that may return null.
 */
package app.ui.relocation

import androidx.compose.ui.node.NodeCoordinator

internal interface BringIntoViewChildResponder {

    suspend fun bringChildIntoView(coordinator: NodeCoordinator, relocationRequester: () -> androidx.compose.ui.geometry.Rect?)
}
