/*
 * Builds a clickable card that shows an image, a one-line title, a one-line subtitle and a status
 * indicator, arranged with ConstraintLayout. A remembered interaction source is shared by the
 * clickable modifier and a pressed-state observer, so each press recomposes the card with a
 * different border width. Title and subtitle are drawn through ThemedText with styles and colours
 * read from the theme locals. Each of them carries its own test tag.
 */
package app.donut

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.state.stateColor
import app.ui.theme.AppTheme
import app.ui.theme.ThemeLocalAccessors
import de.telnevio.apps.android.compose.ui.component.TeaserCardStatus
import de.telnevio.apps.android.compose.ui.component.TeaserCardStatusIndicator

/**
 * Modifier order matters here. Because clickable comes first, the click area covers the
 * background, border and padding applied after it, and the padding insets the content inside the
 * border.
 */
@Composable
public fun SmaTeaserCard(
    title: String,
    modifier: Modifier,
    status: TeaserCardStatus,
    painter: Painter,
    subTitle: String,
    onClick: () -> Unit,
) {
    // remember keeps the same interaction source across recompositions; a new one each time would
    // lose the pressed state collected from it.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Reading .value subscribes this composable, so it recomposes when a press starts or ends and
    // rebuilds the modifier with the other border width.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // indication = null means no ripple is drawn, so the wider border is the pressed cue shown
    // here. The border colour is passed through stateColor(false, borderDisabled).
    val tmpModifier = modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClickLabel = null,
            role = null,
            onClick = onClick,
        )
        .fillMaxWidth()
        .background(AppTheme.colors.cardBackground, RectangleShape)
        // The border gets wider while the card is pressed.
        .border(
            width = if (isPressed) AppTheme.dimensions.mediumPadding else AppTheme.dimensions.smallPadding,
            color = AppTheme.colors.border.stateColor(false, AppTheme.colors.borderDisabled),
            shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius),
        )
        .padding(
            start = AppTheme.dimensions.contentPadding,
            top = AppTheme.dimensions.contentPadding,
            end = AppTheme.dimensions.largePadding,
            bottom = AppTheme.dimensions.contentPadding,
        )
    ConstraintLayout(modifier = tmpModifier) {
        // createRefs yields one reference per destructured name, and each one is bound below with
        // constrainAs. The title and subtitle constraints point at the icon and status references
        // as well as at the parent.
        val (iconRef, titleRef, subTitleRef, statusRef) = createRefs()
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.constrainAs(iconRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        )
        // The title is linked between the icon's end and the status indicator's start with
        // fillToConstraints, so its width is exactly the space left between them and long titles
        // ellipsize inside it.
        TeaserCardTitle(
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(iconRef.end)
                end.linkTo(statusRef.start)
                width = Dimension.fillToConstraints
            },
            title = title,
        )
        // The subtitle copies the title's start and end, so it sits directly below the title with
        // the same width and cannot run under the status indicator.
        TeaserCardSubTitle(
            modifier = Modifier.constrainAs(subTitleRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(titleRef.start)
                end.linkTo(titleRef.end)
                width = Dimension.fillToConstraints
            },
            subTitle = subTitle,
        )
        // Pinned to the parent's top-end corner; its measured width decides where the title and
        // subtitle must stop.
        TeaserCardStatusIndicator(
            status,
            Modifier.constrainAs(statusRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
        )
    }
}

@Composable
private fun TeaserCardTitle(modifier: Modifier, title: String) {
    // An explicit textPrimary colour is passed, so rememberedTextColor returns it before ever
    // checking the title style's own colour. maxLines = 1 with Ellipsis keeps the title to a
    // single line.
    ThemedText(
        text = title,
        style = ThemeLocalAccessors.LocalTextStyles.current.title,
        modifier = modifier.testTag("sma_teaser_card.title"),
        enabled = true,
        maxLines = 1,
        color = ThemeLocalAccessors.LocalColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun TeaserCardSubTitle(modifier: Modifier, subTitle: String) {
    // Uses the same settings as the title but with the subtitle style, and a separate test tag
    // lets UI tests find this text apart from the title.
    ThemedText(
        text = subTitle,
        style = ThemeLocalAccessors.LocalTextStyles.current.subtitle,
        modifier = modifier.testTag("sma_teaser_card.sub_title"),
        enabled = true,
        maxLines = 1,
        color = ThemeLocalAccessors.LocalColors.current.textPrimary,
        overflow = TextOverflow.Ellipsis,
    )
}
