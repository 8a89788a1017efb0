/*
 * Wraps a view as a size source that always reports itself stable.
 */
package ui.size

import android.view.View

data class ViewSource<T : View>(override val view: T) : ViewSizeSource<T> {
  override val isStable: Boolean = true

  override fun hashCode(): Int = view.hashCode() * 31 + isStable.hashCode()
}
