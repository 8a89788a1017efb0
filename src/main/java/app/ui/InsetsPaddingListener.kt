/*
 * Pads a view against window insets: the top gets the system bars' top inset, and the bottom gets
 * the keyboard's inset while it is open, else the system bars'. Left and right padding stay as
 * they are.
 */
package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(
    val consumeInsets: Boolean,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // If IME insets are present the bottom padding follows the keyboard; otherwise the system bars.
        val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).takeIf { it.bottom > 0 } ?: insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, bottom.bottom)
        // Consuming the insets stops descendants from receiving them.
        return if (consumeInsets) WindowInsetsCompat.CONSUMED else insets
    }
}
