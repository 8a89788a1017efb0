/*
 * Turns touch events on a view into left and right swipe callbacks. onTouch hands each event to a
 * GestureDetector built in init with the inner SwipeGestureListener. Its onFling measures the
 * fling and calls onSwipeLeft or onSwipeRight on the outer instance. Subclasses must override both
 * callbacks, because the defaults throw. That exception is caught and logged inside onFling, and
 * the fling then counts as not handled.
 */
package app.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.logger.MainLogger
import app.di.factory.LoggingContext

/**
 * Generic swipe gesture listener
 */
open class SwipeTouchListener(context: Context) : OnTouchListener {
    val gestureDetector: GestureDetector
    val logger: MainLogger = LoggingContext.logger

    /**
     * A null event yields false; performClick runs only when the detector reports the event as
     * handled.
     */
    public override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val result = event?.let { gestureDetector.onTouchEvent(it) } ?: false
        if (result) {
            v?.performClick()
        }
        return result
    }

    open fun onSwipeLeft(): Boolean = throw NullPointerException()

    open fun onSwipeRight(): Boolean = throw NullPointerException()

    inner class SwipeGestureListener : SimpleOnGestureListener() {
        // Returning true from onDown is what lets the detector go on to report a fling for this
        // gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            if (e1 != null) {
                try {
                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x

                    // Horizontal wins only when its distance exceeds the vertical. For example, dx
                    // = -150, dy = 40 and velocityX = 500 clear both thresholds, call onSwipeLeft
                    // and return true. Vertical flings always return false.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 10) {
                            if (diffX > 0) {
                                this@SwipeTouchListener.onSwipeRight()
                            } else {
                                this@SwipeTouchListener.onSwipeLeft()
                            }
                            result = true
                        }
                    } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 10) {
                        // Handle vertical swipes if needed
                    }
                } catch (exception: Exception) {
                    logger.log(LogMessage.ErrorMessage(exception))
                }
            }
            return result
        }
    }

    init {
        gestureDetector = GestureDetector(context, SwipeGestureListener())
    }
}
