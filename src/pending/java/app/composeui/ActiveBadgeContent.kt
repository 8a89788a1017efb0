/*
 * Row content that starts with an extra-large theme spacer and then shows a description-type badge
 * with a fixed German label.
 */
package app.composeui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import badge.SmaBadge
import de.telnevio.apps.android.compose.ui.component.badge.SmaBadgeType
import app.ui.theme.AppTheme

val ActiveBadgeContent: @Composable RowScope.() -> Unit = {
  Spacer(Modifier.width(AppTheme.dimensionsLocal.current.xxLargeSpacing))
  SmaBadge("Aktuell Aktive", SmaBadgeType.Description)
}
