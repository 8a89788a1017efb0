package utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour helpers of the screens. */
object ColorUtils {
    /** The colour resource [colorRes] as an ARGB int, for the theme of [context]. */
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
