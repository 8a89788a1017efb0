/*
 * Replays a TopAppBar call when Compose recomposes. The constructor stores the ten values it
 * receives in final fields. Each invoke then passes them back to TopAppBar, together with the
 * Composer it was given. The changedArg given to invoke is never read, so the stored flag words
 * decide how the replay runs.
 */
package installer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TopAppBar that keeps its arguments for a replay.
 */
public final class ClickableContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final String subtitle;
    public final float elevation;
    public final long color;
    public final long contentColor;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * This is the flag word from the first call, and invoke ORs in 1 before using it, so a stored
     * 6 reaches updateChangedFlags as 7.
     */
    public final int changedFlags;
    /**
     * Unlike the first flag word, this one skips updateChangedFlags and goes straight to TopAppBar
     * as its last argument.
     */
    public final int changedFlags2;

    public ClickableContent(androidx.compose.ui.Modifier modifier, String title, String subtitle, float elevation, long color, long contentColor, Function0 onClick, Function0 onLongClick, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.elevation = elevation;
        this.color = color;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Returns Unit.INSTANCE, because Function2 must yield an Object.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Setting the low bit forces a full re-run; the second flag word is passed on as the
        // defaults mask.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onLongClick = this.onLongClick;
        int defaults = this.changedFlags2;
        TopAppBarKt.TopAppBar(this.modifier, (String) this.title, (String) this.subtitle, (float) this.elevation, (long) this.color, (long) this.contentColor, (Function0) this.onClick, (Function0) onLongClick, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
