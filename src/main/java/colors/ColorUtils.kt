package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Colour helpers of the Compose screens (the settings' top bar). */
object ColorUtils {
    /** Whether [color] is light, so dark content reads on it. */
    fun isLight(color: Color): Boolean = color.luminance() > 0.5f

    /** The colour resource [id] (the settings fragment's progress dialog). */
    fun getColor(context: android.content.Context, id: Int): Int = androidx.core.content.ContextCompat.getColor(context, id)
}
