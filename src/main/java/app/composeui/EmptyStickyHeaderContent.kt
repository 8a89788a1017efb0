/*
 * Defines a row-scoped composable lambda that emits nothing, for use as an empty slot.
 */
package app.composeui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val EmptyStickyHeaderContent: @Composable RowScope.() -> Unit = {}
