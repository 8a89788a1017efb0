package Y8

import androidx.compose.ui.graphics.Color

/** The packed colour helpers the palettes' constructors call (argb values; a colour is [Color.value] as a Long). */
internal object Colors {
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()
    fun fromInt(argb: Int): Long = Color(argb).value.toLong()
}

internal object Color2 {
    val BLACK: Long = Color.Black.value.toLong()
    val WHITE: Long = Color.White.value.toLong()

    /** [color] with its alpha replaced by [alpha]. */
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
