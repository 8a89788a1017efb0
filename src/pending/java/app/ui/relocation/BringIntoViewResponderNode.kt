/*
 * Modifier node holding an optional responder. Only when that responder is a
 * BringIntoViewRequesterImpl do x1 and y1 act: each calls p on its a with this node, and x1 then
 * also calls b. u1 returns false.
 */
package app.ui.relocation

import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl

internal class BringIntoViewResponderNode : androidx.compose.ui.Modifier.Node() {
    var responder: BringIntoViewResponder? = null

    override fun u1(): Boolean {
        return false
    }

    override fun x1() {
        val current = responder
        if (current is BringIntoViewRequesterImpl) {
            current.a.p(this)
        }
        if (current is BringIntoViewRequesterImpl) {
            current.a.b(this)
        }
        responder = current
    }

    /**
     * Unlike x1, this makes only the p call, with no b call afterwards.
     */
    override fun y1() {
        val current = responder
        if (current is BringIntoViewRequesterImpl) {
            current.a.p(this)
        }
    }
}
