/*
 * Builds icon boxes, each a fixed-height, full-width column with an image on top and caller
 * content below it. TitledIconBox and TitleDescriptionBox fill that content slot with a title, or
 * with a title and a description. They pass the painter and modifier through to ClickableIconBox.
 * ClickableIconBox adds click handling and a trailing arrow only when an onClick is given.
 */
package treeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import app.donut.ThemedText as AppText
import app.donut.PainterIcon
import app.ui.theme.AppTheme

@Composable
fun TitledIconBox(
    title: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle,
    painter: Painter,
) {
    // No onClick is passed here, so this box is never clickable and never shows the arrow.
    ClickableIconBox(painter = painter, modifier = modifier,) {
        AppText(text = title, style = titleStyle, color = AppTheme.colors.textPrimary)
    }
}



@Composable
fun TitleDescriptionBox(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: (() -> Unit)? = null,
) {

    ClickableIconBox(
        painter = painter,
        modifier = modifier,
        onClick = onClick,
    ) {
        TreeViewSubItemTitle(title = title, description = description)
    }

}

/**
 * Column with the icon on top, the content below it and, when [onClick] is set, an arrow button at the end.
 * When [onClick] is set, the whole box is clickable as well.
 */
@Composable
fun ClickableIconBox(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This starts from an empty Modifier, not the caller's one. It gains clickable only when
    // onClick is non-null and otherwise stays empty.
    val clickable = Modifier.let { modifier ->
        onClick?.let { onClickAction -> modifier.clickable(onClick = onClickAction)  } ?: modifier

    }

    // The fixed height and full width come first, then the optional click, and the caller's
    // modifier is chained last.
    val mainModifier = Modifier.height(AppTheme.dimensions.iconBoxHeight)
        .fillMaxWidth()
        .then(clickable)
        .then(modifier)


    Column(
        modifier = mainModifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall),
    ) {
        IconImage(painter)

        content()

        // The arrow gets its own clickable, clipped to a circle, that calls the same onClick as
        // the box.
        if (onClick != null) {
            PainterIcon(
                modifier = Modifier
                    .align(Alignment.End)
                    .clip(CircleShape)
                    .clickable(onClick = onClick),
                painter = AppTheme.icons.iconArrowRight,
                tint = AppTheme.colors.iconSecondary
            )

        }



    }
}

@Composable
fun IconImage(painter: Painter) {
    // The image uses the same iconBoxHeight as the box that surrounds it, and it has an empty
    // contentDescription.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = Modifier.height(AppTheme.dimensions.iconBoxHeight),
    )
}
