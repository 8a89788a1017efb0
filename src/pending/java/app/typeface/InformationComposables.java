/*
 * Composable that shows a no-search-results view. Depending on the flags passed in, it either
 * keeps the caller's text, modifier and config, or fills in defaults: a localized no-results
 * string, the plain Modifier, and a config built from the theme's primary text color and secondary
 * body style. At the end it registers a lambda so Compose can rerun the function with the same
 * final arguments.
 */
package app.typeface;

import app.composeui.NoSearchResultsConfig;
import app.composeui.NoSearchResultsViewKt;

import Y8.AppColors;
import app.ui.theme.AppTheme;
import app.ui.theme.ThemeTextStyles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import text.style.TextStyle2;

import resources.StringResources;

import androidx.compose.runtime.ScopeUpdateScope;

public final class InformationComposables {
    public final static void showInformation(Modifier.Companion modifier, String stringArg, NoSearchResultsConfig showInformation, Composer composer2, int changed){
        Composer changed2 = (Composer) composer2.startRestartGroup(1688793453);
        int i = changed | 150;
        // Since 150 already sets bits 1, 4 and 7, i & 147 equals 146 exactly when bit 0 of changed
        // is clear. So the whole body is skipped only in that case and only while the composer is
        // skipping.
        if ((i & 147) == 146 && changed2.getSkipping()) {
            changed2.skipToGroupEnd();
        } else {
            changed2.startDefaults();
            // With bit 0 of changed set and defaults still valid, the caller's arguments are kept.
            // Otherwise all three arguments are replaced, whatever the caller passed.
            if ((changed & 1) != 0 && !changed2.getDefaultsInvalid()) {
                changed2.skipToGroupEnd();
            } else {
                modifier = Modifier.Companion;
                String m = StringResources.stringResource(app.composeui.R.string.x_no_search_results, changed2);
                changed2.startReplaceableGroup(-452655268);
                long textPrimary = ((AppColors) changed2.consume(AppTheme.lightColorsLocal)).textPrimary();
                ((ThemeTextStyles) changed2.consume(AppTheme.shapesLocal)).getClass();
                TextStyle2 styleBodySecondary = ThemeTextStyles.styleBodySecondary(changed2);
                showInformation = new NoSearchResultsConfig(textPrimary, styleBodySecondary, 3);
                changed2.endReplaceableGroup();
                stringArg = m;
            }
            changed2.endDefaults();
            NoSearchResultsViewKt.NoSearchResultsView(stringArg, modifier, showInformation, changed2, 48);
        }
        // endRestartGroup returns a scope when recomposition may be needed. The lambda captures
        // the arguments after defaults were applied, along with the original changed flags.
        ScopeUpdateScope endRestartGroup = changed2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new InformationContentLambda(modifier, stringArg, showInformation, changed));
        }
    }
}
