/*
 * Publishes the bottom sheet search header slot, which currently renders nothing.
 */
package app.composeui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object BottomSheetSearchComposables {

  val headerContent: @Composable RowScope.() -> Unit = EmptyStickyHeaderContent
}
