/*
 * Replays a DropDownTextField call when Compose recomposes. The constructor keeps eight parameters
 * plus two flag words in final fields. Each invoke hands them back to DropDownTextField in the
 * same order, together with the given Composer. The changedArg that invoke receives is never read.
 */
package installer.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DropDownTextField that keeps its arguments for a replay.
 */
public final class ImageContent implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onValueChange;
    public final String label;
    /**
     * This fills DropDownTextField's fifth argument slot, which DropDownCard passes as null when
     * it calls that function.
     */
    public final Painter painter;
    public final boolean enabled;
    public final ComposableLambdaImpl trailingIcon;
    public final Function0 onClose;
    /**
     * These are the changed flags of the first call, and invoke ORs in 1 before use, so a stored 4
     * becomes 5.
     */
    public final int changedFlags;
    /**
     * This mask marks the parameters the caller omitted, and it goes to DropDownTextField
     * unchanged as its last argument.
     */
    public final int defaultFlags;

    public ImageContent(String title, androidx.compose.ui.Modifier modifier, Function1 onValueChange, String label, Painter painter, boolean enabled, ComposableLambdaImpl trailingIcon, Function0 onClose, int changedFlags, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.label = label;
        this.painter = painter;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast is unchecked, so an argument that is not a Composer fails with
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Setting the low bit forces a full re-run, and the defaults are passed on so omitted
        // parameters resolve the same way.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onClose = this.onClose;
        int defaults = this.defaultFlags;
        DropDownTextFieldKt.DropDownTextField(this.title, this.modifier, this.onValueChange, this.label, this.painter, this.enabled, this.trailingIcon, onClose, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
