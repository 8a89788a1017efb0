/*
 * Row content with an extra-large theme spacer followed by three identical description badges. The
 * badge type is read once into a local and reused for all three.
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

val TripleActiveBadgeContent: @Composable RowScope.() -> Unit = {
  Spacer(Modifier.width(AppTheme.dimensionsLocal.current.xxLargeSpacing))
  val type = SmaBadgeType.Description
  SmaBadge("Aktuell aktiv", type)
  SmaBadge("Aktuell aktiv", type)
  SmaBadge("Aktuell aktiv", type)
}
