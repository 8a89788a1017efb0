/*
 * Composable slot content that draws the close icon of a top app bar in the stored tint, or
 * nothing when showCloseIcon is false. invoke receives the Composer and an Integer changed mask,
 * and then either skips its group or builds a test-tagged modifier, loads the icon through
 * ListIcons and hands both to PainterIcon.icon.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.donut.PainterIcon;
import app.ui.theme.AppTheme;
import app.ui.theme.ListIcons;

public final class CloseIconLambda implements Function2 {

    public final boolean showCloseIcon;
    public final long tint;

    public CloseIconLambda(boolean showCloseIcon, long tint) {
        this.showCloseIcon = showCloseIcon;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: leave the group as it is
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (showCloseIcon) {
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "top_app_bar.close_icon");
            ((ListIcons) composer.consume(AppTheme.localIcons)).getClass();
            Painter painter = ListIcons.closeIcon(composer);
            PainterIcon.icon(48, 4, tint, composer, modifier, painter, null);
        }
        return Unit.INSTANCE;
    }
}
