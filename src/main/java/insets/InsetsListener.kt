package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge screens: pads the view by the system bars (and display cutout) so its content
 * stays clear of them. With [consume] the insets stop here, otherwise they go on to the children.
 */
class InsetsListener(private val consume: Boolean) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return if (consume) WindowInsetsCompat.CONSUMED else insets
    }
}
