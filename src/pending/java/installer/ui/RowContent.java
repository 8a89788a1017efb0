/*
 * Replays a StatusIconText call when Compose recomposes. The constructor sets eleven values once.
 * Each invoke sends nine of them back to StatusIconText, together with the given Composer and two
 * flag words. The changedArg that invoke receives is never read.
 */
package installer.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for StatusIconText.
 */
public final class RowContent implements Function2 {
    public final String text;
    public final StatusIconType state;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final long color;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * This PaddingValues field fills StatusIconText's eighth argument slot, just before padding.
     */
    public final androidx.compose.foundation.layout.PaddingValues shape;
    /**
     * This field is typed Arrangement.j, and invoke copies it into a local and passes it as the
     * ninth argument.
     */
    public final androidx.compose.foundation.layout.Arrangement.j padding;
    /**
     * This value is ORed with 1 before use, so a stored 0 reaches updateChangedFlags as 1 and a
     * stored 6 as 7.
     */
    public final int textStyle;
    /**
     * This value goes to StatusIconText unchanged as its final argument.
     */
    public final int colors;

    public RowContent(String text, StatusIconType state, androidx.compose.ui.Modifier modifier, String label, long color, long backgroundColor, long contentColor, androidx.compose.foundation.layout.PaddingValues shape, androidx.compose.foundation.layout.Arrangement.j padding, int textStyle, int colors) {
        this.text = text;
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.padding = padding;
        this.textStyle = textStyle;
        this.colors = colors;
    }

    /**
     * Returns Unit.INSTANCE once StatusIconText has run.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The textStyle field actually holds the changed flags and colors holds the defaults mask;
        // the low bit forces a full re-run.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.textStyle | 1);
        androidx.compose.foundation.layout.Arrangement.j padding = this.padding;
        int colors = this.colors;
        StatusIconTextKt.StatusIconText((String) this.text, (StatusIconType) this.state, this.modifier, (String) this.label, (long) this.color, (long) this.backgroundColor, (long) this.contentColor, this.shape, padding, composer, updateChangedFlags, colors);
        return Unit.INSTANCE;
    }
}
