/*
 * Composable body that draws the stored text in the theme's overline style with no modifier;
 * DropDownCard uses it as the trailing slot of its text field.
 */
package installer.ui;

import app.donut.ThemedTextKt;
import app.ui.theme.AppTheme;
import app.ui.theme.ThemeTextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropDownLabel implements Function2 {
    public final String text;

    public DropDownLabel(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
        // Same skip rule as the other drop-down lambdas: unchanged input plus a skipping composer
        // reuses the last output.
        if ((((Number) changedArg).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ((ThemeTextStyles) $composer.consume(AppTheme.shapesLocal)).getClass();
            // As in DropDownInnerText, the consumed theme object is only null-checked through
            // getClass; styleOverline supplies the actual style.
            androidx.compose.ui.text.TextStyle style = ThemeTextStyles.styleOverline($composer);
            ThemedTextKt.ThemedText(this.text, style, null, false, false, 2, 0L, 0L, null, 0L, null, 0L, 2, null, $composer, 196608, 3072, 24540);
        }
        return Unit.INSTANCE;
    }
}
