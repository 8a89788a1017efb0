/*
 * Wraps Compose window insets so a composition local can pass them down the tree. Equality,
 * hashing and toString all delegate to the wrapped insets.
 */
package app.universe.insets

import androidx.compose.foundation.layout.WindowInsets as ScreenInsets
import androidx.compose.runtime.staticCompositionLocalOf

data class UniverseWindowInsets(public val screenInsets: ScreenInsets) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniverseWindowInsets) return false

        if (screenInsets != other.screenInsets) return false

        return true
    }

    override fun hashCode(): Int {
        return screenInsets.hashCode()
    }

    override fun toString(): String {
        return "UniverseWindowInsets(screenInsets=$screenInsets)"
    }
    /**
     * Because this is a static composition local, providing a new value recomposes the whole
     * provided subtree, not only the places that read it.
     */
    companion object {
        /** The insets a sheet keeps clear of; none until a screen provides them. */
        val LocalWindowInsets = staticCompositionLocalOf { UniverseWindowInsets(ScreenInsets(0, 0, 0, 0)) }
    }
}
