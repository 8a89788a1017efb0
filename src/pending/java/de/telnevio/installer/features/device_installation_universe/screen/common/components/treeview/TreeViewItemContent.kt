/*
 * Builds the body of a tree view row as a lambda that the caller must run inside a ColumnScope.
 * The row's state picks the avatar size and adds its own content under the title and description
 * through StateContent. The nullable callback, the nullable third line and the dividers list
 * decide whether the dots icon, the extra line and the divided sections appear. Each part is
 * stacked top to bottom in one padded column, so an absent part takes no space.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import components.Login
import app.donut.ThemedText as SmaText
import divider.SmaDivider
import app.ui.theme.LocalDimensions
import app.ui.theme.ThemeLocalAccessors

// Card content of a tree view item: avatar, title/description, optional menu, third line and sub items.
internal fun TreeViewItemContent(
    state: TreeViewItemState,
    thirdLineContent: ComposableLambda?,
    dividers: List<@Composable () -> Unit>,
    painter: Painter,
    onDotsClick: (() -> Unit)?,
    title: String,
    description: String,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(ThemeLocalAccessors.dimensions.cornerRadius),
        verticalArrangement = Arrangement.Top
    ) {
        // Master and AdditionalContent override imageSize to BigImage and get maxSpacing;
        // Follower, Collapsed and Expandable keep the SmallImage default and get xLargeSpacing.
        val imageSize = when (state.imageSize) {
            TreeViewItemState.ImageSize.SmallImage -> ThemeLocalAccessors.dimensions.xLargeSpacing
            TreeViewItemState.ImageSize.BigImage -> ThemeLocalAccessors.dimensions.maxSpacing
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(ThemeLocalAccessors.dimensions.cornerRadius),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                modifier = Modifier
                    .size(size = imageSize)
                    .testTag("sma_tree_view_item.avatar"),
                painter = painter,
                contentDescription = "",
            )
            // weight(1f) gives the text column all width left after the avatar, which keeps the
            // dots icon pinned to the row's end.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            ) {
                // The title may wrap to two lines, while the description below is cut to one.
                SmaText(
                    modifier = Modifier
                        .testTag("sma_tree_view_item.title"),
                    text = title,
                    style = ThemeLocalAccessors.textStyles.styleHeadlineAlt,
                    maxLines = 2,
                )
                SmaText(
                    modifier = Modifier
                        .padding(
                            top = ThemeLocalAccessors.dimensions.xxLargeSpacing
                        )
                        .testTag("sma_tree_view_item.description"),
                    text = description,
                    style = ThemeLocalAccessors.textStyles.styleOverline.copy(
                        color = ThemeLocalAccessors.colors.textSecondary
                    ),
                    maxLines = 1,
                )

                // StateContent draws whatever the given state adds under the description, inside
                // the same text column.
                StateContent(state = state)
            }

            // With a null callback no icon is drawn, so rows without a menu give its width to the
            // text column.
            if (onDotsClick != null) {
                // clip comes before clickable, so the click ripple is confined to the circle.
                Login(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .clip(CircleShape)
                        .clickable(onClick = onDotsClick)
                        .testTag("sma_tree_view_item.dots_vertical"),
                    icon = painterResource(de.telnevio.installer.features.device_installation_universe.R.drawable.device_installation_universe_ic_dots_vertical),
                    size = null,
                    color = ThemeLocalAccessors.colors.iconPrimary
                )
            }
        }

        // The Spacer is drawn only together with the third line, so a row without one gets no
        // extra gap.
        if (thirdLineContent != null) {
            Spacer(
                modifier = Modifier
                    .height(ThemeLocalAccessors.dimensions.cornerRadius)
            )
            // A ComposableLambda is invoked directly with the current composer and 0 as its
            // changed flags.
            thirdLineContent(currentComposer, 0)
        }

        // Each entry is preceded by its own divider, tagged with its index: two entries give
        // divider_0 then entry 0, then divider_1 then entry 1. An empty list draws nothing.
        dividers.forEachIndexed { index, divider ->
            SmaDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalDimensions.current.smallPadding)
                    .testTag("sma_tree_view_item.divider_$index")
            )
            divider()
        }

    }
}
