package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as s0_2

class InsetsPaddingListener(
    val consumeInsets: Boolean,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: s0_2,
    ): s0_2 {
        // If IME insets are present the bottom padding follows the keyboard; otherwise the system bars.
        val bottom = insets.getInsets(s0_2.Type.ime()).takeIf { it.bottom > 0 } ?: insets.getInsets(s0_2.Type.systemBars())
        val systemBars = insets.getInsets(s0_2.Type.systemBars())
        // Only top and bottom padding are replaced; left and right padding are kept as they are.
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, bottom.bottom)
        return if (consumeInsets) s0_2.CONSUMED else insets
    }
}
