/*
 * Row content that puts an extra-large theme spacer before one description badge; it has the same
 * layout as ActiveBadgeContent and differs only in the label string.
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

val ActiveBadgeContentAlt: @Composable RowScope.() -> Unit = {
  Spacer(Modifier.width(AppTheme.dimensionsLocal.current.xxLargeSpacing))
  SmaBadge("Aktuell aktiv", SmaBadgeType.Description)
}
