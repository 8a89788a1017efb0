package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a list row into its parent's context without attaching it. */
object ViewInflater {
    fun inflate(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
