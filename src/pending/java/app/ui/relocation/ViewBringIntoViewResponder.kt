/*
 * Brings a child into view by asking the Android View that g_2.a gets from ownerView to show a
 * rectangle on screen. The rectangle comes from the requester, combined through h with the offset
 * that i0(0L) returns for the coordinator.
 */
package app.ui.relocation

import android.graphics.Rect
import androidx.compose.ui.node.NodeCoordinator
import h1.e_2
import h1.g_2

internal class ViewBringIntoViewResponder(
    private val ownerView: e_2
) : BringIntoViewChildResponder {
    override suspend fun bringChildIntoView(
        coordinator: NodeCoordinator,
        relocationRequester: () -> androidx.compose.ui.geometry.Rect?
    ) {
        val view = g_2.a(ownerView)
        val offset = coordinator.i0(0L)
        val rect = relocationRequester()?.h(offset)
        // When the requester returns null, no rectangle is requested.
        if (rect != null) {
            // Edges are truncated toward zero by toInt, so 10.7 becomes 10; false asks for a
            // non-immediate scroll.
            view.requestRectangleOnScreen(
                Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt()),
                false
            )
        }
    }
}
