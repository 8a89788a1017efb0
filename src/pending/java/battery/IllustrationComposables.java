/*
 * Holds a reusable composable illustration. It shows a title string and an icon inside a titled
 * icon box. The title uses the theme's headline style recolored with the primary text color. The
 * lambda wrapper is built once as a static field, and its body is a singleton with no state.
 */
package battery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;

import app.compose2.PainterHelper;
import resources.StringResources;
import Y8.AppColors;
import app.ui.text.TextStyle2;
import app.ui.theme.AppTheme;
import app.ui.theme.ListIcons;
import app.ui.theme.ThemeTextStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import treeview.IconBoxComponents;

public final class IllustrationComposables {
    /**
     * The lambda is non-tracking, so it does not record state reads for recomposition.
     */
    public static final ComposableLambdaImpl PreviewIllustration = new ComposableLambdaImpl(-1301011982, false, IllustrationContent.INSTANCE);

    public static final class IllustrationContent implements Function2 {
        public static final IllustrationContent INSTANCE = new IllustrationContent();

        @Override
        public Object invoke(Object composer, Object flags) {
            Composer composer2 = (Composer) composer;
            // When the low flag bits report no change and the composer permits skipping, the
            // illustration is not redrawn.
            if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            } else {
                String title = StringResources.getString(2132017909, composer2);
                ((ListIcons) composer2.consume(AppTheme.iconsLocal)).getClass();
                // Loads the icon painter through the helper, which receives the composer both as
                // its first and as its fourth argument.
                Painter icon = PainterHelper.loadPainter(composer2, 1194760896, 2131230955, composer2, 0);
                ((ThemeTextStyles) composer2.consume(AppTheme.shapesLocal)).getClass();
                // The headline style is copied with only the color replaced by the theme's primary
                // text color.
                IconBoxComponents.TitledIconBox(title, null, TextStyle2.copy(ThemeTextStyles.styleHeadlineAlt(composer2), ((AppColors) composer2.consume(AppTheme.lightColorsLocal)).getPrimaryText(), 0L, null, null, 0L, null, 0L, null, null, 16777214), icon, composer2, 0);
            }
            return Unit.INSTANCE;
        }
    }
}
