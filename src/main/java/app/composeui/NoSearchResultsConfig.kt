/*
 * Bundles the color, style and alignment used to render the no-search-results text.
 */
package app.composeui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

data class NoSearchResultsConfig(
  val textColor: Color,
  val textStyle: TextStyle,
  val textAlign: TextAlign,
)
