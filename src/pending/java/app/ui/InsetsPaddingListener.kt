package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener as B_2
import app.view.s0_2

class InsetsPaddingListener(
    val consumeInsets: Boolean,
) : B_2 {
    override fun onApplyWindowInsets(
        v: View,
        insets: s0_2,
    ): s0_2 {
        // If IME insets are present the bottom padding follows the keyboard; otherwise the system bars.
        val bottom = insets.a.f(8).takeIf { it.d > 0 } ?: insets.a.f(7)
        val systemBars = insets.a.f(7)
        // Only top and bottom padding are replaced; left and right padding are kept as they are.
        v.setPadding(v.paddingLeft, systemBars.b, v.paddingRight, bottom.d)
        return if (consumeInsets) s0_2.b else insets
    }
}
