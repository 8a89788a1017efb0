package de.telnevio.installer.base.presentation.view.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layout, this, attachToRoot)
}

/**
 * Sets an `OnClickListener` to a `View`, which is triggered after the specified [times]
 * and within the [thresholdMs] milliseconds.
 *
 * @param [times] The required number of times the user has to click the `View`.
 * @param [thresholdMs] The time threshold in milliseconds between two clicks.
 * @param [onClick] Callback triggered when the click requirement is met.
 */
fun View.setOnMultipleTimesClickListener(
    times: Int,
    thresholdMs: Int,
    onClick: (View) -> Unit
) {
    // Counter and timestamp are captured per listener, so each call starts a fresh sequence.
    var clicked = 0
    var lastClick: Long = 0
    setOnClickListener { view ->
        val clickDelta: Long = System.currentTimeMillis() - lastClick

        lastClick = System.currentTimeMillis()
        // A gap of at least thresholdMs since the previous click restarts counting, so this click
        // counts as the first again.
        if (clicked != 0 && clickDelta >= thresholdMs) {
            clicked = 0
        }

        ++clicked

        // The counter resets after firing, so e.g. times = 5 needs another five quick clicks to
        // fire again.
        if (clicked >= times) {
            clicked = 0
            onClick(view)
        }
    }
}
