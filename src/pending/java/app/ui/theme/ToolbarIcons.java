package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import app.compose2.PainterHelper;

import kotlin.jvm.JvmName;

public final class ToolbarIcons {

    @JvmName(name = "getSearchIcon")
    public static Painter getSearchIcon(Composer composer) {
        // Loads the drawable resource 2131230844 inside its own group keyed by -2040403698, so
        // every call site shares one group shape.
        return PainterHelper.loadPainter(composer, -2040403698, 2131230844, composer, 0);
    }
}
