/*
 * Renders a radio-button row for a selection list in two variants, one title-only and one with an
 * optional subtitle, both built the same way. Each wraps a Row made selectable with the
 * radio-button role, holding a RadioButton followed by a text column. The row and the button
 * invoke the same onClick and share one interaction source. Text colors come from the theme
 * through colorForState, keyed on whether the item is selectable. Radio colors come from
 * radioButtonColors, which resolves an optional tint against the theme and Material defaults.
 */
package app.ui.radiolist

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import colors.colorForState
import colors.disabledColorOf
import app.donut.ThemedText as AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions as LocalAppDimens
import app.ui.theme.LocalAppTypography

@Composable
fun RadioListItem(
    selected:Boolean,
    modifier: Modifier,
    selectable:Boolean =true,
    title: String?,
    titleStyle: TextStyle = LocalAppTypography.current.itemTitle,
    subtitleStyle: TextStyle = LocalAppTypography.current.itemSubtitle,
    tint: Color = Color.Unspecified,
    onClick:()->Unit,
){
    // Shared by the row's selectable modifier and the RadioButton, so a press anywhere on the row
    // reaches the button's own indication; the row sets indication to null and draws none itself.
    val interactionSource = remember { MutableInteractionSource() }

    Box(contentAlignment = Alignment.Center) {
        // The caller's modifier is chained after selectable and the vertical padding, so the whole
        // padded area is the click target and the caller's modifier applies inside it; when
        // selectable is false, both the row and the button are disabled.
        Row(
            modifier = Modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = selectable,
                    role = Role.RadioButton,
                    onClick = onClick
                )
                .padding(vertical = LocalAppDimens.current.contentSpacing)
                .then(modifier),
            verticalAlignment = Alignment.Top
        ) {
            RadioButton(
                selected = selected,
                onClick =onClick ,
                modifier = Modifier.size(LocalAppDimens.current.iconSize),
                enabled = selectable,
                colors = radioButtonColors(selected = selected, tint),
                interactionSource = interactionSource
            )

            // The gap between the button and the text exists only when a title is shown; with a
            // null title the column stays empty and the row shows just the button.
            if (title != null) {
                Spacer(modifier = Modifier.width(LocalAppDimens.current.contentSpacing))
            }

            Column {
                title?.let {
                    AppText(
                        it,
                        titleStyle,
                        enabled = selectable,
                        color = colorForState(LocalAppColors.current.textPrimary, !selectable, LocalAppColors.current.textDisabled)
                    )
                }
            }
        }
    }


}

/**
 * Same structure as RadioListItem, but vertically centered, at least minItemHeight tall and padded
 * by itemSpacing, with list text styles, test tags and a second text line; onClick defaults to
 * doing nothing.
 */
@Composable
fun RadioListItemWithSubtitle(
    selected:Boolean,
    modifier: Modifier,
    selectable:Boolean =true,
    title: String?,
    subtitle:String? = null,
    titleStyle: TextStyle = LocalAppTypography.current.listTitle,
    subtitleStyle: TextStyle = LocalAppTypography.current.listSubtitle,
    tint: Color = Color.Unspecified,
    onClick:()->Unit={},
){
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier.defaultMinSize(minHeight = LocalAppDimens.current.minItemHeight),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = selectable,
                    role = Role.RadioButton,
                    onClick = onClick
                )
                .padding(vertical = LocalAppDimens.current.itemSpacing)
                .then(modifier),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The test tags on the button, title and subtitle are fixed strings shared by every
            // instance, so tests that locate them must scope to a single item.
            RadioButton(
                modifier = Modifier.size(LocalAppDimens.current.iconSize).testTag("sma_radio_list_button.radio_button"),
                selected = selected, onClick = onClick, enabled = selectable, colors = radioButtonColors(selected = selected, tint),
                interactionSource = interactionSource
            )
            if (title != null) {
                Spacer(modifier = Modifier.width(LocalAppDimens.current.contentSpacing))
            }
            Column {
                title?.let {
                    AppText(
                        it,
                        titleStyle,
                        Modifier.testTag("sma_radio_list_button.title"),
                        selectable,
                        color = colorForState(LocalAppColors.current.textPrimary, !selectable, LocalAppColors.current.textDisabled)
                    )
                }
                // The subtitle and its textSpacing gap appear only when subtitle is non-null, and
                // they render even when title is null.
                subtitle?.let {
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.textSpacing))
                    AppText(
                        it,
                        subtitleStyle,
                        Modifier.testTag("sma_radio_list_button.sub_title"),
                        selectable,
                        color = colorForState(LocalAppColors.current.textSecondary, !selectable, LocalAppColors.current.textDisabled)
                    )
                }
            }
        }
    }
}
/**
 * Resolves radio colors in two layers: an Unspecified tint becomes the theme's controlSelected
 * color, and any resolved color that is still Unspecified falls back to the matching slot of
 * RadioButtonDefaults.colors().
 */
@Composable
fun radioButtonColors(selected: Boolean,color:Color) :RadioButtonColors {
    var color=color

    if (color==Color.Unspecified){
        color= LocalAppColors.current.controlSelected

    }

    val colorUnselected= LocalAppColors.current.controlUnselected
    // Both disabled colors derive from the tint when selected, otherwise from the unselected color.
    val selectedTint = if (selected) color else null
    // Example: with selected false, disabledColorOf receives controlUnselected; with selected true
    // and a red tint, it receives red. The same result fills both disabled slots.
    val disabledColor = disabledColorOf(selectedTint ?: colorUnselected)
    return RadioButtonDefaults.colors().let {
        RadioButtonColors(
            selectedColor = if (color==Color.Unspecified) it.selectedColor else color ,
            unselectedColor =if (colorUnselected==Color.Unspecified) it.unselectedColor else colorUnselected,
            disabledSelectedColor = if (disabledColor==Color.Unspecified) it.disabledSelectedColor else disabledColor   ,
            disabledUnselectedColor = if (disabledColor==Color.Unspecified) it.disabledUnselectedColor else disabledColor,
        )
    }
}
