/*
 * Consumes every double tap by returning true, so the GestureDetector treats it as handled.
 */
package app.gesture2

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(private val host: FragmentNavCallback) :
        GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        e.x
        host::class.java
        e.y
        return true
    }
}
