/*
 * Iterates a ViewGroup's children by index and allows removal during iteration.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewGroupChildIterator(val parent: ViewGroup) : MutableIterator<View> {
    var index = 0

    override fun hasNext(): Boolean = index < parent.childCount

    override fun next(): View = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Stepping index back keeps the next child, which has shifted down one slot, from being
        // skipped. Because of this, remove must follow a call to next.
        parent.removeViewAt(--index)
    }
}
