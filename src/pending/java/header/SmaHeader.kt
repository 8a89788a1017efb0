/*
 * Draws a header row: a circular bordered image on the left and a column of up to three texts on
 * the right. SmaHeader first turns the design into six values (the three text styles, spacing,
 * whether the title shows, and image alpha), then lays out the row. In the Plant design it hands
 * the action label to PlantHeaderText, which appends an edit icon and makes the label clickable.
 * One MutableInteractionSource, remembered in SmaHeader, links the two: PlantHeaderText's
 * clickable feeds it, and SmaHeader reads its pressed state and passes it back as showAction, so
 * the label restyles while it is held down.
 */
package header

import components.AnnotatedText
import app.donut.PainterIcon
import app.donut.PainterImage
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme
import app.ui.theme.ThemeLocalAccessors
import de.telnevio.apps.android.compose.ui.component.header.SmaHeaderDesign
import de.telnevio.apps.android.compose.ui.component.header.SmaHeaderDeviceState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

/**
 * Renders the text, a non-breaking space and an inline edit icon as one clickable string. When
 * showAction is true, the text and icon take the primary color and the text is underlined. When it
 * is false, they take the secondary color with no underline.
 */
@Composable
internal fun PlantHeaderText(
    text: String,
    showAction: Boolean,
    interactionSource: MutableInteractionSource,
    onAction: () -> Unit,
) {
    val primaryColor = ThemeLocalAccessors.localColors.current.primary()
    val accentColor = ThemeLocalAccessors.localColors.current.secondary()
    // The "iconId" key must match the id passed to appendInlineContent below, or the icon is not
    // drawn. The placeholder is an inlineIconSize square centered vertically on the text line.
    val inlineContent = mapOf(
        "iconId" to InlineTextContent(
            Placeholder(
                width = ThemeLocalAccessors.localDimensions.current.inlineIconSize,
                height = ThemeLocalAccessors.localDimensions.current.inlineIconSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            ),
        ) {
            // The tint uses the same showAction switch as the text style, so the icon and the text
            // change color together.
            PainterIcon(
                modifier = Modifier.testTag("sma_header.edit_icon"),
                painter = painterResource(ThemeLocalAccessors.localIcons.current.smaEdit),
                tint = if (showAction) primaryColor else accentColor,
            )
        },
    )

    val mutextAnnotatedText = AnnotatedString.Builder().apply {
        append(text)
        // A non-breaking space does not allow a line break on either side, so the icon stays on
        // the same line as the last word when the text wraps.
        append("\u00A0") // non breaking space
        // The alternateText stands in for the icon wherever the string is read as plain text.
        appendInlineContent(id = "iconId", alternateText = "[icon]")
    }.toAnnotatedString()

    // The indication is null, so no ripple is drawn. The only press feedback is the color and
    // underline change, driven through the shared interaction source.
    AnnotatedText(
        text = mutextAnnotatedText,
        textStyle = when (showAction) {
            true -> ThemeLocalAccessors.localTextStyles.current.styleLabelAccent.copy(color = primaryColor, textDecoration = TextDecoration.Underline)
            false -> ThemeLocalAccessors.localTextStyles.current.styleLabelAccent.copy(color = accentColor, textDecoration = TextDecoration.None)
        },
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onAction,
            )
            .testTag("sma_header.plant_text"),
        inlineContent = inlineContent,
    )
}

@Composable
fun SmaHeader(
    /**
     * Selects the text styles, the image alpha and whether the title and the clickable action label are shown.
     */
    design: SmaHeaderDesign,
    modifier: Modifier,
    /**
     * The state of the device, used to color the action label in the [SmaHeaderDesign.Device] design.
     */
    state: SmaHeaderDeviceState? = null,
    /**
     * Primary text, only shown in the [SmaHeaderDesign.Device] and [SmaHeaderDesign.NoBackground] designs.
     */
    title: String? = null,
    /**
     * Secondary text below the title.
     */
    metadata: String?,
    /**
     * Status text. In the [SmaHeaderDesign.Plant] design it is clickable and followed by an edit icon.
     */
    actionLabel: String?,
    /**
     * The image shown inside the circle.
     */
    imageContent: Painter,
    /**
     * Color of the circle around the image.
     */
    circleColor: Color = ThemeLocalAccessors.localColors.current.tertiary(),
    /**
     * Called when the action label is clicked in the [SmaHeaderDesign.Plant] design.
     */
    onActionClick: (() -> Unit) = {},
) {
    // remember keeps one source across recompositions. A new source on each recomposition would
    // drop a press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // This source is attached only to the Plant action label, so isPressed can only become true in
    // that design.
    val isPressed by interactionSource.collectIsPressedAsState()

    val titleStyle: TextStyle
    val metadataStyle: TextStyle
    val actionStyle: TextStyle
    val spacing: Dp
    val showTitle: Boolean
    val imageAlpha: Float
    // Each branch must assign all six vals, so a new design value has to supply every one of them
    // before this compiles.
    when (design) {
        SmaHeaderDesign.Plant -> {
            titleStyle = ThemeLocalAccessors.localTextStyles.current.styleSubtitle
            metadataStyle = ThemeLocalAccessors.localTextStyles.current.styleOverline
            actionStyle = ThemeLocalAccessors.localTextStyles.current.styleLabelAccent
            spacing = ThemeLocalAccessors.localDimensions.current.baseOffset
            showTitle = false
            imageAlpha = 1f
        }
        SmaHeaderDesign.Background -> {
            titleStyle = ThemeLocalAccessors.localTextStyles.current.styleSubtitle
            metadataStyle = ThemeLocalAccessors.localTextStyles.current.styleOverline.copy(color = ThemeLocalAccessors.localColors.current.neutral())
            actionStyle = ThemeLocalAccessors.localTextStyles.current.styleCaption.copy(color = ThemeLocalAccessors.localColors.current.accent())
            spacing = ThemeLocalAccessors.localDimensions.current.baseOffset
            showTitle = false
            imageAlpha = 1f
        }
        SmaHeaderDesign.Device -> {
            titleStyle = AppTheme.textStyles.styleSubtitle
            metadataStyle = AppTheme.textStyles.styleOverline
            // Connecting and FaultCorrected share the positive color. A null state gives no tint.
            val stateTint = when (state) {
                SmaHeaderDeviceState.Connecting -> AppTheme.colors.positive()
                SmaHeaderDeviceState.Fault -> AppTheme.colors.negative()
                SmaHeaderDeviceState.FaultNotCorrected -> AppTheme.colors.highlight()
                SmaHeaderDeviceState.FaultCorrected -> AppTheme.colors.positive()
                SmaHeaderDeviceState.Online -> AppTheme.colors.secondary()
                null -> null
            }
            // With no tint, the plain overline style is used unchanged. For example, Fault gives
            // the overline style recolored with the negative color.
            actionStyle = stateTint?.let { AppTheme.textStyles.styleOverline.copy(color = it) } ?: AppTheme.textStyles.styleOverline
            spacing = AppTheme.dimensions.smallSpacing
            showTitle = true
            imageAlpha = 1f
        }
        // Every text in this design takes the neutral color, whatever the theme style's own color
        // is.
        SmaHeaderDesign.NoBackground -> {
            titleStyle = ThemeLocalAccessors.localTextStyles.current.styleSubtitle.copy(color = ThemeLocalAccessors.localColors.current.neutral())
            metadataStyle = ThemeLocalAccessors.localTextStyles.current.styleOverline.copy(color = ThemeLocalAccessors.localColors.current.neutral())
            actionStyle = ThemeLocalAccessors.localTextStyles.current.styleOverline.copy(color = ThemeLocalAccessors.localColors.current.neutral())
            spacing = ThemeLocalAccessors.localDimensions.current.smallSpacing
            showTitle = true
            // the image is dimmed in this design
            imageAlpha = 0.56f
        }
    }
    // The same dimension sets both the width and the height of the image, so the image is always
    // square.
    val containerWidth = ThemeLocalAccessors.localDimensions.current.maxSpacing

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // alpha comes before border in the chain, so in the NoBackground design the border ring is
        // dimmed along with the image. The border is drawn inside the square, with a width of
        // mediumPadding.
        PainterImage(
            painter = imageContent,
            modifier = Modifier
                .size(containerWidth)
                .alpha(imageAlpha)
                .border(
                    width = ThemeLocalAccessors.localDimensions.current.mediumPadding,
                    color = circleColor,
                    shape = CircleShape,
                )
                .testTag("sma_header.circle_image"))
        // The cornerRadius dimension is used here as the gap between the image and the texts.
        Column(
            modifier = Modifier.padding(start = ThemeLocalAccessors.localDimensions.current.cornerRadius),
            verticalArrangement = if (spacing > ThemeLocalAccessors.localDimensions.current.baseOffset) {
                Arrangement.spacedBy(spacing)
            } else {
                Arrangement.Top
            },
            horizontalAlignment = Alignment.Start,
        ) {
            // The title needs both showTitle and a non-null value, so Plant and Background never
            // show it, even when it is passed.
            if (showTitle && title != null) {
                SmaText(
                    text = title,
                    textStyle = titleStyle,
                    modifier = Modifier
                        .testTag("sma_header.primary_text"),
                )
            }

            // A null metadata adds no text at all, so no spaced-by gap is left for it.
            metadata?.let {
                SmaText(
                    text = it,
                    textStyle = metadataStyle,
                    modifier = Modifier
                        .testTag("sma_header.secondary_text"),
                )
            }

            // onActionClick can only fire in the Plant branch. In every other design the label is
            // plain text styled with actionStyle.
            actionLabel?.let {
                when (design) {
                    SmaHeaderDesign.Plant -> {
                        // isPressed comes from the same source that this call's clickable feeds,
                        // so the label's look follows its own press.
                        PlantHeaderText(
                            text = it,
                            showAction = isPressed,
                            interactionSource = interactionSource,
                            onAction = onActionClick,
                        )
                    }
                    else -> {
                        SmaText(
                            text = it,
                            textStyle = actionStyle,
                            modifier = Modifier
                                .testTag("sma_header.status_text"),
                        )
                    }
                }
            }
        }
    }
}
