/*
 * Composable body for the drop-down's inner text: it draws the stored string with the theme's
 * primary title style. It carries a test tag so UI tests can find the inner field.
 */
package installer.ui;

import app.donut.ThemedTextKt;
import app.ui.theme.AppTheme;
import app.ui.theme.ThemeTextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropDownInnerText implements Function2 {
    public final String text;

    public DropDownInnerText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
        // Leaves the previous output in place only when the caller reports no change and the
        // composer is skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier testTag = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "sma_drop_down_text_field.inner_text_field");
            ((ThemeTextStyles) $composer.consume(AppTheme.shapesLocal)).getClass();
            // The style comes from the static styleTitlePrimary; the consume of
            // AppTheme.shapesLocal just before it throws through getClass if that local yields
            // null.
            androidx.compose.ui.text.TextStyle style = ThemeTextStyles.styleTitlePrimary($composer);
            ThemedTextKt.ThemedText(this.text, style, testTag, false, false, 1, 0L, 0L, null, 0L, null, 0L, 2, null, $composer, 196992, 3072, 24536);
        }
        return Unit.INSTANCE;
    }
}
