/*
 * Restart callback for TreeViewPanelKt.TreeViewPanel. It keeps the ten call arguments, two changed
 * masks and the defaults mask from the original call. On invoke it calls TreeViewPanel again with
 * all of them and the given composer. The first mask is ORed with 1 before it passes through
 * updateChangedFlags. The second goes through updateChangedFlags as stored, and the defaults mask
 * is forwarded as it is.
 */
package installer.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PainterTextContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final androidx.compose.ui.Modifier modifier;
    public final ComposableLambdaImpl content;
    public final String value;
    public final boolean enabled;
    public final Painter painter;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public PainterTextContent(String title, String subtitle, String hint, androidx.compose.ui.Modifier modifier, ComposableLambdaImpl content, String value, boolean enabled, Painter painter, Function1 onValueChange, Function0 onClick, int changedFlags, int changedFlags2, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.modifier = modifier;
        this.content = content;
        this.value = value;
        this.enabled = enabled;
        this.painter = painter;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        Function0 onClick = this.onClick;
        int defaults = this.defaultFlags;
        // The casts are on fields that already have these types. Argument order must match
        // TreeViewPanel's signature: the composer comes after onClick, followed by the two masks
        // and then the defaults.
        TreeViewPanelKt.TreeViewPanel((String) this.title, (String) this.subtitle, (String) this.hint, (androidx.compose.ui.Modifier) this.modifier, (ComposableLambdaImpl) this.content, (String) this.value, (boolean) this.enabled, (Painter) this.painter, (Function1) this.onValueChange, (Function0) onClick, composer, updateChangedFlags, updateChangedFlags2, defaults);
        return Unit.INSTANCE;
    }
}
