/*
 * Maps each accordion item style to the leading icon and the tint that AccordionItem draws.
 */
package app.ui.accordion

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.theme.AppTheme
import de.telnevio.apps.android.compose.ui.component.accordion.AccordionItemStyle

@Composable
fun iconAndColor(style: AccordionItemStyle): Pair<Painter, Color> = when (style) {
    AccordionItemStyle.Default -> AppTheme.icons.info() to AppTheme.colors.statusInfo()

    AccordionItemStyle.Disabled -> AppTheme.icons.disabled() to AppTheme.colors.statusDisabled()

    AccordionItemStyle.Error -> AppTheme.icons.error() to AppTheme.colors.statusError()

    AccordionItemStyle.Locked -> AppTheme.icons.lock() to AppTheme.colors.statusLocked()

    AccordionItemStyle.Expandable -> AppTheme.icons.expand() to AppTheme.colors.iconSecondary()

    AccordionItemStyle.Success -> AppTheme.icons.success() to AppTheme.colors.statusSuccess()

    AccordionItemStyle.Warning -> AppTheme.icons.info() to AppTheme.colors.statusInfo()
}
