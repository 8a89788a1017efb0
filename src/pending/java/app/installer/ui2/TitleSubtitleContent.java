/*
 * Composes an optional title and an optional subtitle, both full width, leaving out each one that
 * StringUtils2.isBlank reports. The title sits in a replace group of its own, the subtitle is
 * drawn as an accent label with the browserLink modifier, and after the restart group closes a
 * SwitchComposableLambda of kind 0 is registered so recomposition calls this method again with the
 * same strings and flags.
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

import androidx.compose.runtime.ScopeUpdateScope;

import text.StringUtils2;

import typography.TextStyle2;

public final class TitleSubtitleContent {
    public static final void showTitleSubtitle(final String title, final String subtitle, Composer composer,
                                               final int changed) {
        Composer composerImpl = composer.startRestartGroup(-924484106);
        // Title uses bits 1-3 (4 changed, 2 unchanged) and subtitle bits 4-6 (32 or 16); both
        // unchanged with changed 0 gives 18, which mask 19 keeps as 18, so skipping is allowed.
        final int dirty = changed | (composerImpl.changed(title) ? 4 : 2) | (composerImpl.changed(subtitle) ? 32 : 16);
        // Skip when neither text changed and recomposition may be skipped.
        if ((dirty & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The replace group is opened whether or not the title is blank, so the group exists
            // in both cases.
            composerImpl.startReplaceGroup(281859905);
            if (!StringUtils2.isBlank(title)) {
                FillElement fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
                ((ThemeTextStyles) composerImpl.consume(AppTheme.shapesLocal)).getClass();
                ThemedTextKt.ThemedText(
                        title, ThemeTextStyles.styleBodySecondary(composerImpl), fillElement,
                        false, false, 0, 0L, 0L, null, 0L,
                        new TextAlignment(3),
                        0L, 0, null,
                        composerImpl, dirty & 14 | 384, 0, 31736
                );
            }
            composerImpl.endReplaceGroup();
            if (!StringUtils2.isBlank(subtitle)) {
                androidx.compose.ui.Modifier linkModifier = BrowserLinkKt.browserLink(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), subtitle, composerImpl);
                ((ThemeTextStyles) composerImpl.consume(AppTheme.shapesLocal)).getClass();
                TextStyle2 labelAccent = ThemeTextStyles.styleLabelAccent(composerImpl);
                ((Dimensions) composerImpl.consume(AppTheme.dimensionsLocal)).getClass();
                // dirty >> 3 & 14 moves the subtitle slot into ThemedText's first-argument place,
                // e.g. 32 >> 3 = 4.
                ThemedTextKt.ThemedText(
                        subtitle,
                        TextStyle2.copy(
                                labelAccent,
                                0L, Dimensions.getXLargeRadius(composerImpl), null, null, 0L, null, 0L,
                                null, null, 16777213
                        ),
                        linkModifier,
                        false, false, 0, 0L, 0L, null, 0L,
                        new TextAlignment(3),
                        0L, 0, null,
                        composerImpl,
                        dirty >> 3 & 14,
                        0, 31736
                );
            }
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The constructor order is first, changed, kind, second, so title and subtitle land in
            // first and second.
            recomposeScope.updateScope(new SwitchComposableLambda(title, changed, 0, subtitle));
        }
    }
}
