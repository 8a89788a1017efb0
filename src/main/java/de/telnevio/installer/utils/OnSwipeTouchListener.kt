/*
 * Turns touch events on a view into four swipe callbacks for subclasses to override. onTouch feeds
 * each event to a GestureDetector, whose inner listener classifies a fling by its dominant axis,
 * distance and speed. A fling that has been handled suppresses the click on release.
 */
package de.telnevio.installer.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(context, GestureListener())
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // performClick runs only when a touch ends without a handled fling, so a click listener on v
        // fires at most once per gesture.
        val handled = gestureDetector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && !handled) {
            v.performClick()
        }
        // Returning the detector's result matters: onDown returns true, so ACTION_DOWN is consumed
        // and the view keeps receiving the MOVE and UP events that a fling needs.
        return handled
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            try {
                // Either event can be null, and then the fling is treated as not handled.
                if (e1 != null && e2 != null) {
                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x
                    // The larger absolute distance picks the axis. Example: diffX 40 and diffY -15
                    // give a horizontal swipe, and a positive diffX with a speed above 10 calls
                    // onSwipeRight.
                    if (abs(diffX) > abs(diffY)) {
                        if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight()
                            } else {
                                onSwipeLeft()
                            }
                            result = true
                        }
                    } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        // View y grows downward, so a positive diffY means the finger moved down.
                        if (diffY > 0) {
                            onSwipeBottom()

                        } else {
                            onSwipeTop()
                        }
                        result = true
                    }

                }
            } catch (exception: Exception) {
                // An exception thrown from a callback is printed and leaves result false, so
                // onTouch can still call performClick on release.
                exception.printStackTrace()
            }

            return result
        }

    }

    /**
     * The default implementations do nothing, so a subclass overrides only the directions it
     * needs.
     */
    open fun onSwipeRight() {

    }

    open fun onSwipeLeft() {

    }

    open fun onSwipeTop() {

    }

    open fun onSwipeBottom() {

    }


    companion object {

        /**
         * The distance is in pixels and the velocity in pixels per second, as the GestureDetector
         * reports them.
         */
        private const val SWIPE_THRESHOLD = 10
        private const val SWIPE_VELOCITY_THRESHOLD = 10
    }

}
