package app.support

import android.view.View
import android.view.ViewGroup

/** Finds the views of a view binding below its root (the root itself is not a candidate). */
object ViewFinder {
    /** The first descendant of [rootView] with [id], searching its children in order, or null. */
    @JvmStatic
    fun findChildViewById(rootView: View?, id: Int): View? {
        val group = rootView as? ViewGroup ?: return null
        for (i in 0 until group.childCount) {
            group.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }

    /** The view with [id] at or below [rootView] (the root itself included), or null. */
    @JvmStatic
    fun findViewById(rootView: View, id: Int): View? = rootView.findViewById(id)
}
