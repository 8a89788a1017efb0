/*
 * Holds three shared composable lambdas for the power-class screens: a header item, a list title
 * item and an empty-state badge. Each is created once with the object, so every list build reuses
 * the same instance. Each body checks its change flags, and when they show no changed input and
 * the composer is skipping, it skips to the group end instead of emitting UI.
 */
package app.ui.upgrade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.donut.ThemedText as SmaText
import app.ui.theme.Dimensions
import app.ui.theme.ThemeLocals
import app.ui.theme.ThemeTextStyles
import installer.ui.SystemManagerBadge
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.ContentHeader

internal object PowerSelectComposables {
    /**
     * Draws the content header and is added as the first item by the list builder.
     */
    val itemLambda =
        composableLambdaInstance(1807088896, false, PowerClassItemLambda)

    val contentTitleLambda =
        composableLambdaInstance(1340284047, false, ContentTitleLambda)

    /**
     * Unlike the other two, this takes no item scope, so it is not passed as lazy-list item
     * content.
     */
    val emptyStateLambda =
        composableLambdaInstance(-678398553, false, EmptyStateLambda)

    private object PowerClassItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            // Example: p3 = 0x10 gives 0x10 and may skip, while p3 = 0x11 gives 0x11, so the
            // header is drawn even when the composer is skipping.
            if ((p3 and 0x11) == 0x10 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                ContentHeader(null, p2, 0)
            }
        }
    }

    private object ContentTitleLambda : Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(
            p1: LazyItemScope,
            p2: Composer,
            p3: Int,
        ) {
            if ((p3 and 0x11) == 0x10 && p2.skipping) {
                p2.skipToGroupEnd()
            } else {
                // Top padding is the theme's large spacing, the title fills the width, and the
                // test tag lets UI tests find it.
                val modifier = Modifier.padding(
                    top = (p2.consume(ThemeLocals.dimensions) as Dimensions).getLargeSpacing(p2)
                ).fillMaxWidth().testTag("upgrade_power_class.content_select_info_list_title")

                // Only the text, style and modifier vary. All other arguments are fixed values.
                SmaText(
                    stringResource(2132018160, p2),
                    (p2.consume(ThemeLocals.textStyles) as ThemeTextStyles).styleCaptionWithIcon(p2),
                    modifier,
                    false,
                    false,
                    0,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    null,
                    p2,
                    0,
                    0,
                    32760
                )
            }
        }
    }

    private object EmptyStateLambda : Function2<Composer, Int, Unit> {
        override fun invoke(
            p1: Composer,
            p2: Int,
        ) {
            // Example: p2 = 2 gives 2 and may skip, while p2 = 3 or 0 always draws the badge.
            if ((p2 and 0x3) == 0x2 && p1.skipping) {
                p1.skipToGroupEnd()
            } else {
                SystemManagerBadge.showBadge(null, p1, 0)
            }
        }
    }
}
