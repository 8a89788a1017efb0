package app.compose2;

import androidx.compose.runtime.b_2;
import androidx.compose.ui.graphics.painter.Painter;

import resources.PainterResources;

/**
 * Wraps a painter resource lookup in its own composer group.
 */
public final class PainterHelper {

    public static Painter loadPainter(b_2 composer, int groupKey, int resId, b_2 painterComposer, int changed) {
        // The group opened here must be closed by A before returning.
        composer.J(groupKey);
        Painter painter = PainterResources.painterResource(resId, painterComposer, changed);
        composer.A();
        return painter;
    }
}
