package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import app.compose2.PainterHelper;

import kotlin.jvm.JvmName;

/**
 * Each getter loads one drawable resource under its own fixed group key. Changing a key or
 * resource id changes which group or image the caller gets.
 */
public final class ListIcons {

    @JvmName(name = "getIconArrowBack")
    public static Painter getIconArrowBack(Composer composer) {
        // The two int literals are the group key and the drawable resource id; the trailing 0 is
        // passed unchanged.
        return PainterHelper.loadPainter(composer, -528310282, 2131230961, composer, 0);
    }

    @JvmName(name = "getIconClose")
    public static Painter getIconClose(Composer composer) {
        // Same pattern as the back icon; only the group key and resource id differ.
        return PainterHelper.loadPainter(composer, -249816554, 2131230962, composer, 0);
    }

    @JvmName(name = "getIconCheck")
    public static Painter getIconCheck(Composer composer) {
        return PainterHelper.loadPainter(composer, -173077626, 2131230978, composer, 0);
    }

    @JvmName(name = "getIconEdit")
    public static Painter getIconEdit(Composer composer) {
        return PainterHelper.loadPainter(composer, -1838923754, 2131230989, composer, 0);
    }

    @JvmName(name = "getIconDelete")
    public static Painter getIconDelete(Composer composer) {
        return PainterHelper.loadPainter(composer, -1545973078, 2131231003, composer, 0);
    }

    @JvmName(name = "getIconShare")
    public static Painter getIconShare(Composer composer) {
        return PainterHelper.loadPainter(composer, -944206768, 2131231033, composer, 0);
    }

    @JvmName(name = "getIconMore")
    public static Painter getIconMore(Composer composer) {
        return PainterHelper.loadPainter(composer, -528614786, 2131231068, composer, 0);
    }
}
