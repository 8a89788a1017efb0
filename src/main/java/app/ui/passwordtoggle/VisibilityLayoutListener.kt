package app.ui.passwordtoggle

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

/**
 * [ViewTreeObserver.OnGlobalLayoutListener] for the 'EditText password show/hide toggle view'
 */
class VisibilityLayoutListener(
    private val textView: TextView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Gets called after the View has been drawn and a layout pass occurred
     */
    override fun onGlobalLayout() {
        // Checking first avoids setting visibility again on every layout pass.
        if (textView.visibility != View.VISIBLE) {
            textView.visibility = View.VISIBLE
        }
    }
}
