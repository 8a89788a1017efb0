/*
 * Composes the children of a teaser card laid out by constraints: a leading icon tinted by status,
 * a title, an optional subtitle and a trailing arrow icon. Each call resets constraintScope's
 * reference bookkeeping and takes four references from scope.a() in a fixed order. Each child is
 * then attached to its reference through i_2.a_2 together with a constraint block. The blocks are
 * remembered and rebuilt only when the references or the icon they capture change. The leading
 * icon and the subtitle are emitted only when their values are non-null, each inside its own
 * replace group.
 */
package de.telnevio.apps.android.compose.ui.component

import I1.i_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer as b_2
import androidx.compose.ui.graphics.painter.Painter
import decoration.ContentColorProvider
import designsystem.ArrowIconConstraints
import designsystem.LeadingIconConstraints
import app.donut.PainterIcon
import designsystem.StatusWhenFallback
import designsystem.SubtitleConstraints
import designsystem.TeaserCardTexts
import designsystem.TitleConstraints
import Y8.AppColors
import resources.PainterResources
import theme.AppIcons
import app.ui.theme.Dimensions
import app.ui.theme.ThemeLocalAccessors
import app.ui.theme.AppTheme as ThemeLocals
import androidx.compose.runtime.MutableState as V_2
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag

class TeaserCardContent(
    val visibleState: V_2<Unit>,
    val constraintScope: i_2,
    val onClick: () -> Unit,
    val leadingIcon: Painter?,
    val status: TeaserCardStatus,
    val title: String,
    val subtitle: String?
) : (b_2, Int) -> Unit {
    override fun invoke(composer: b_2, changed: Int) {
        // Skips only when bit 1 of changed is set and bit 0, the force flag, is clear, meaning the
        // caller reports no change, and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            visibleState.value = Unit
            val scope = constraintScope
            // Resets the references created by the previous composition.
            scope.a.v.clear()
            scope.c = 0
            composer.startReplaceGroup(219572399)
            // The object in scope.b is created once through scope.b_2() and reused on every later
            // composition.
            var references = scope.b
            if (references == null) {
                references = scope.b_2()
                scope.b = references
            }
            // The four calls run in this order every time, whether or not the icon or subtitle is
            // shown, so each child's reference keeps its position among them.
            val leadingIconRef = scope.a()
            val titleRef = scope.a()
            val subtitleRef = scope.a()
            val arrowRef = scope.a()
            composer.startReplaceGroup(-547105640)
            val empty = b_2.Empty
            val icon = leadingIcon
            if (icon != null) {
                composer.startReplaceGroup(-547102966)
                // The leading icon's constraint block captures titleRef and is rebuilt only when
                // titleRef changes.
                val titleRefChanged = composer.changed(titleRef)
                var leadingIconBlock = composer.rememberedValue()
                if (titleRefChanged || leadingIconBlock === empty) {
                    leadingIconBlock = LeadingIconConstraints(titleRef)
                    composer.updateRememberedValue(leadingIconBlock)
                }
                val leadingIconConstraints = leadingIconBlock as (Any?) -> Unit
                composer.endReplaceGroup()
                val modifier = i_2.a_2(leadingIconRef, leadingIconConstraints)
                ThemeLocalAccessors.dimensions(composer)
                // Theme cornerRadius serves both as the gap after the icon and as the icon's width
                // and height.
                val modifier2 = modifier.padding(end = Dimensions.cornerRadius(composer))
                ThemeLocalAccessors.dimensions(composer)
                val modifier3 = modifier2.size(Dimensions.cornerRadius(composer)).testTag(
                    "sma_teaser_card.leading_icon"
                )
                // Each status ordinal passes a base and pressed color pair to
                // ContentColorProvider.resolve: info with contentPressed, then success, error and
                // warning with their own pressed variants. Other ordinals throw via
                // StatusWhenFallback.
                val color: Long = when (status.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-547085776)
                        val color2 = ContentColorProvider.resolve(
                            ThemeLocalAccessors.colors(composer).info, false,
                            ThemeLocalAccessors.colors(composer).contentPressed, composer, 0, 0
                        )
                        composer.endReplaceGroup()
                        color2
                    }
                    1 -> {
                        composer.startReplaceGroup(-547079858)
                        val color4 = ContentColorProvider.resolve(
                            ThemeLocalAccessors.colors(composer).success, false,
                            ThemeLocalAccessors.colors(composer).successPressed, composer, 0, 0
                        )
                        composer.endReplaceGroup()
                        color4
                    }
                    2 -> {
                        composer.startReplaceGroup(-547073905)
                        val color6 = ContentColorProvider.resolve(
                            ThemeLocalAccessors.colors(composer).error, false,
                            ThemeLocalAccessors.colors(composer).errorPressed, composer, 0, 0
                        )
                        composer.endReplaceGroup()
                        color6
                    }
                    3 -> {
                        composer.startReplaceGroup(-547068049)
                        val color8 = ContentColorProvider.resolve(
                            ThemeLocalAccessors.colors(composer).warning, false,
                            ThemeLocalAccessors.colors(composer).warningPressed, composer, 0, 0
                        )
                        composer.endReplaceGroup()
                        color8
                    }
                    else -> throw StatusWhenFallback.error(-547087933, composer)
                }
                PainterIcon.painterIcon(0, 4, color, composer, modifier3, leadingIcon, null)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-547059905)
            // The title block captures the icon itself and both neighbouring references. It is
            // rebuilt when the icon instance or either reference changes, including when the icon
            // appears or disappears.
            val titleChanged = composer.changedInstance(icon) or composer.changed(leadingIconRef) or composer.changed(arrowRef)
            var titleBlock = composer.rememberedValue()
            if (titleChanged || titleBlock === empty) {
                titleBlock = TitleConstraints(icon, leadingIconRef, arrowRef)
                composer.updateRememberedValue(titleBlock)
            }
            val titleConstraints = titleBlock as (Any?) -> Unit
            composer.endReplaceGroup()
            TeaserCardTexts.title(0, composer, i_2.a_2(titleRef, titleConstraints), title)
            composer.startReplaceGroup(-547048870)
            val text = subtitle
            // A null subtitle emits nothing. When it is shown, its block depends only on titleRef
            // and it gets tinySpacing as top padding.
            if (text != null) {
                composer.startReplaceGroup(-547044862)
                val titleRefChanged = composer.changed(titleRef)
                var subtitleBlock = composer.rememberedValue()
                if (titleRefChanged || subtitleBlock === empty) {
                    subtitleBlock = SubtitleConstraints(titleRef)
                    composer.updateRememberedValue(subtitleBlock)
                }
                val subtitleConstraints = subtitleBlock as (Any?) -> Unit
                composer.endReplaceGroup()
                val modifier6 = i_2.a_2(subtitleRef, subtitleConstraints)
                composer.consume(ThemeLocals.LocalDimensions) as Dimensions
                TeaserCardTexts.subtitle(
                    0, composer,
                    modifier6.padding(top = Dimensions.tinySpacing(composer)), text
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-547027984)
            // ArrowIconConstraints.instance captures no reference, so it is remembered once with
            // no keys.
            var arrowBlock = composer.rememberedValue()
            if (arrowBlock === empty) {
                arrowBlock = ArrowIconConstraints.instance
                composer.updateRememberedValue(arrowBlock)
            }
            val arrowConstraints = arrowBlock as (Any?) -> Unit
            composer.endReplaceGroup()
            val modifier13 = i_2.a_2(arrowRef, arrowConstraints)
            composer.consume(ThemeLocals.LocalDimensions) as Dimensions
            val modifier15 = modifier13.padding(start = Dimensions.cornerRadius(composer)).testTag(
                "sma_teaser_card.arrow_icon"
            )
            composer.consume(ThemeLocals.LocalIcons) as AppIcons
            // The arrow painter is loaded by resource id and tinted with iconDefault, with
            // contentPressed as the pressed color.
            val painter = PainterResources.load(composer, 191393418, 2131230947, composer, 0)
            val colorsLocal = ThemeLocals.LocalColors
            PainterIcon.painterIcon(
                0, 4,
                ContentColorProvider.resolve(
                    (composer.consume(colorsLocal) as AppColors).iconDefault, false,
                    (composer.consume(colorsLocal) as AppColors).contentPressed, composer, 0, 0
                ),
                composer, modifier15, painter, null
            )
            // Closes the group opened before the references were created, so every path through
            // the body balances its groups.
            composer.endReplaceGroup()
        }
    }
}
