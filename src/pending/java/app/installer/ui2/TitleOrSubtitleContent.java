/*
 * Composes a full-width title in styleBodyPrimary and then either the subtitle in
 * styleBodySecondary or, when StringUtils2.isBlank reports the subtitle, the link as an accent
 * label carrying the browserLink modifier; when both are blank nothing follows the title. It opens
 * a restart group, skips when no input changed, and on closing registers a SwitchLambda of kind 0
 * that calls this method again with the same three strings and flags.
 */
package app.installer.ui2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import app.compose.style.TextAlignment;
import app.donut.ThemedTextKt;
import app.ui.modifier.BrowserLinkKt;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;
import app.ui.theme.ThemeTextStyles;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import text.StringUtils2;

import typography.TextStyle2;

public final class TitleOrSubtitleContent {
    public static final void showTitleOrSubtitle(final String title, final String subtitle,
                                                 final String link, Composer composer, final int changed) {
        Composer composerImpl = composer.startRestartGroup(-2041803777);
        // Each string gets a 3-bit slot: title bits 1-3, subtitle 4-6, link 7-9, holding 4, 32 or
        // 256 when the composer saw a change and 2, 16 or 128 when not.
        final int dirty = changed | (composerImpl.changed(title) ? 4 : 2) |
                (composerImpl.changed(subtitle) ? 32 : 16) |
                (composerImpl.changed(link) ? 256 : 128);

        // Mask 147 tests bit 0 plus the unchanged bit of each slot: all three unchanged with
        // changed 0 gives 146 and may skip, while a new title gives 148, masked 144, and
        // recomposes.
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            CompositionLocal textStylesLocal = AppTheme.shapesLocal;
            ((ThemeTextStyles) composerImpl.consume(textStylesLocal)).getClass();
            // dirty & 14 keeps only the title slot, which lines up with ThemedText's first
            // argument; 384 adds fixed bits at 3 << 7.
            ThemedTextKt.ThemedText(
                    title,
                    ThemeTextStyles.styleBodyPrimary(composerImpl),
                    fillElement,
                    false, false, 0, 0L, 0L, null, 0L,
                    new TextAlignment(3),
                    0L, 0, null,
                    composerImpl, dirty & 14 | 384, 0, 31736
            );
            // Below the title either the subtitle or, failing that, the link is shown.
            if (!StringUtils2.isBlank(subtitle)) {
                // Each branch opens a replace group with its own key, so moving between subtitle,
                // link and nothing replaces the group rather than reusing mismatched slots.
                composerImpl.startReplaceGroup(1984395102);
                ((ThemeTextStyles) composerImpl.consume(textStylesLocal)).getClass();
                ThemedTextKt.ThemedText(
                        subtitle,
                        ThemeTextStyles.styleBodySecondary(composerImpl),
                        fillElement,
                        false, false, 0, 0L, 0L, null, 0L,
                        new TextAlignment(3),
                        0L, 0, null,
                        composerImpl,
                        dirty >> 3 & 14 | 384,
                        0, 31736
                );
                composerImpl.endReplaceGroup();
            } else if (!StringUtils2.isBlank(link)) {
                composerImpl.startReplaceGroup(1984614985);
                androidx.compose.ui.Modifier modifierLink = BrowserLinkKt.browserLink(fillElement, link, composerImpl);
                ((ThemeTextStyles) composerImpl.consume(textStylesLocal)).getClass();
                TextStyle2 textStyleLabelAccent = ThemeTextStyles.styleLabelAccent(composerImpl);
                ((Dimensions) composerImpl.consume(AppTheme.dimensionsLocal)).getClass();

                TextStyle2 textStyle2LabelAccent = TextStyle2.copy(
                        textStyleLabelAccent,
                        0L, Dimensions.getXLargeRadius(composerImpl),
                        null, null, 0L,
                        null, 0L, null,
                        null,
                        16777213
                );

                // Shifting by 6 moves the link slot into the first argument's place, e.g. 256 >> 6
                // = 4; unlike the other calls, no 384 is added.
                ThemedTextKt.ThemedText(
                        link,
                        textStyle2LabelAccent,
                        modifierLink,
                        false, false, 0, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, null, composerImpl,
                        dirty >> 6 & 14, 0, 31736
                );
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1984910198);
                composerImpl.endReplaceGroup();
            }
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SwitchLambda(title, subtitle, link, changed, 0));
        }
    }
}
