package ui.size

import kotlin.jvm.JvmField

/** A size with independently specified width and height value. */
data class Size(val width: Dimension, val height: Dimension) {

  /** Constants for size. */
  companion object {

    /**
     * Both sides use OriginalDimension.Default rather than a numeric zero.
     */
    @JvmField val ZERO = Size(Dimension.OriginalDimension.Default, Dimension.OriginalDimension.Default)
  }

}
