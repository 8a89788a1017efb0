/*
 * Keeps an animated drawable in an ImageView running only while a lifecycle owner is started.
 * onStart and onStop flip the started flag, and setDrawable swaps the image; each then calls
 * updateAnimation, so a new drawable takes on the current state.
 */
package app.image2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Starts and stops an animated [Drawable] in the image view as the lifecycle owner starts and stops. */
class ViewTarget(val view: ImageView) : DefaultLifecycleObserver {

    val getView: View
        get() = view

    /**
     * Stays false until the first onStart, so a drawable set before then stays stopped.
     */
    var started = false

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    fun setDrawable(drawable: Drawable?) {
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    fun updateAnimation() {
        (view.drawable as? Animatable)?.run {
            if (started) start() else stop()
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is ViewTarget && view == other.view
    }

    override fun hashCode() = view.hashCode()
}
