/*
 * Slot content for a top app bar that draws the navigation icon in the stored tint when
 * showNavigationIcon is true and emits nothing otherwise. invoke either skips its group, as
 * CloseIconLambda does, or builds a test-tagged modifier, loads a painter through
 * PainterHelper.painterResource and draws it with PainterIcon.icon.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose2.PainterHelper;
import app.donut.PainterIcon;
import app.ui.theme.AppTheme;
import app.ui.theme.ListIcons;

public final class NavigationIconLambda implements Function2 {

    public final boolean showNavigationIcon;
    public final long tint;

    public NavigationIconLambda(boolean showNavigationIcon, long tint) {
        this.showNavigationIcon = showNavigationIcon;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip: leave the group as it is
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (showNavigationIcon) {
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "top_app_bar.navigation_icon");
            ((ListIcons) composer.consume(AppTheme.localIcons)).getClass();
            // Unlike the close icon, the painter comes from fixed integer arguments to
            // painterResource, not from ListIcons.
            Painter painter = PainterHelper.painterResource(composer, -1278145370, 2131230946, composer, 0);
            PainterIcon.icon(48, 4, tint, composer, modifier, painter, null);
        }
        return Unit.INSTANCE;
    }
}
