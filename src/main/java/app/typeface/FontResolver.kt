package app.typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource (R.font) as a Typeface; null when it cannot be loaded.
 * (Not in a root package named "fonts": Robolectric's native runtime reads the classpath's
 * fonts/ folder as the system fonts.)
 */
object FontResolver {
    fun resolve(context: Context, fontId: Int): Typeface? = ResourcesCompat.getFont(context, fontId)
}
