/*
 * Draws one accordion row: a clickable header with a style icon, a title and a rotating arrow,
 * then content that animates in while isExpanded is true, then a closing divider. The caller owns
 * the open or closed state, so onTitleClick must change isExpanded for anything to happen. The
 * style picks the leading icon and its tint through iconAndColor. For the Locked style it also
 * turns off the header click and passes a disabled flag to the title and arrow colours.
 */
package app.ui.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import app.ui.color.colorForState
import app.ui.component.Icon
import app.ui.component.InfoText
import app.ui.divider.Divider
import app.ui.theme.AppTheme
import de.telnevio.apps.android.compose.ui.component.accordion.AccordionItemStyle

@Composable
fun AccordionItem(
    title: String,
    isExpanded: Boolean,
    modifier: Modifier,
    style: AccordionItemStyle,
    onTitleClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only Locked turns the header off; Disabled, Error and every other style still take clicks.
    val isEnabled = style != AccordionItemStyle.Locked
    val (icon, iconColor) = iconAndColor(style)

    // The selected background marks the open item across the full width, so it stands out from
    // closed ones.
    val containerColor = if (isExpanded) AppTheme.colors.backgroundSelected()
    else AppTheme.colors.background()

    if (style != AccordionItemStyle.Warning) {
        AppTheme.colors.textPrimary()
    }

    // The arrow turns from 0 to 90 degrees when the item opens and back when it closes, animated
    // instead of jumping.
    val iconRotation by animateFloatAsState(
        targetValue = if (isExpanded) 90f else 0f,
        label = "ItemIconRotation"
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(containerColor)
    ) {
        Row(
            modifier = (if (isEnabled) {
                Modifier.selectable(
                    selected = isExpanded,
                    role = Role.RadioButton,
                    onClick = onTitleClick
                )
            } else {
                // Locked headers get a plain Modifier, so taps are ignored and no selection
                // semantics are exposed.
                Modifier
            })
                .padding(horizontal = AppTheme.dimensions.spacingMedium)
                .height(AppTheme.dimensions.listItemHeight),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon has no content description; the title text carries the meaning for
            // accessibility.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimensions.iconSizeLarge)
                    .testTag("sma_accordion_item.leading_icon"),
                tint = iconColor,
            )
            // Weight 1 gives the title all the width left between the two icons, which pushes the
            // arrow to the row's end.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                InfoText(
                    text = title,
                    style = AppTheme.typography.title(),
                    modifier = Modifier.testTag("sma_accordion_item.title"),
                    color = colorForState(
                        AppTheme.colors.textPrimary(),
                        !isEnabled,
                        AppTheme.colors.textSecondary()
                    ),
                )
            }

            Icon(
                painter = AppTheme.icons.arrow(),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimensions.iconSize)
                    .rotate(iconRotation)
                    .testTag("sma_accordion_item.arrow"),
                tint = colorForState(
                    AppTheme.colors.iconPrimary(),
                    !isEnabled,
                    AppTheme.colors.iconSecondary()
                ),
            )
        }
        // Content enters and leaves with an animation and is not shown while collapsed; its bottom
        // padding keeps it clear of the divider.
        AnimatedVisibility(
            visible = isExpanded
        ) {
            Column(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.spacingSmall)
            ) {
                content()
            }
        }
        // Each item ends with its own divider, so stacked items are separated without extra code
        // in the parent.
        Divider(
            modifier = Modifier.testTag("sma_accordion_item.divider")
        )
    }
}
