/*
 * Opens a replace group on composer keyed by groupKey, loads resId through painterResource with
 * the separate painterComposer and changed flags, then closes the group and returns the painter.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import resources.PainterResources;

public final class PainterHelper {

    public static Painter loadPainter(Composer composer, int groupKey, int resId, Composer painterComposer, int changed) {
        composer.startReplaceGroup(groupKey);
        Painter painter = PainterResources.painterResource(resId, painterComposer, changed);
        composer.endReplaceGroup();
        return painter;
    }
}
