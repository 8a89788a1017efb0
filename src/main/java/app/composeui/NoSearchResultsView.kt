/*
 * Renders the no-search-results message as full-width themed text styled by a
 * NoSearchResultsConfig.
 */
package app.composeui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme

@Composable
fun NoSearchResultsView(
  text: String, modifier: Modifier = Modifier, config: NoSearchResultsConfig,
) {
  // The caller's modifier comes first, then full width, the theme's medium padding on every side,
  // and a test tag that UI tests can find.
  SmaText(
    text, config.textStyle,
    modifier.fillMaxWidth()
      .padding(AppTheme.dimensionsLocal.current.mediumPadding)
      .testTag("no_search_results_view"),
    color = config.textColor,
    textAlign = config.textAlign,
  )
}
