/*
 * Stores the arguments of a ButtonKt.ButtonIcon call and replays that call when invoked with a
 * Composer and an Integer. The checked and enabled state, painter, button style and modifier are
 * fixed per instance, so a state change needs a new invoker.
 */
package app.donut;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui.button.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconInvoker implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Painter painter;
    public final ButtonStyle viewStyle;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public IconInvoker(boolean checked, boolean enabled, Painter painter, ButtonStyle viewStyle, androidx.compose.ui.Modifier modifier, int flags) {
        this.checked = checked;
        this.enabled = enabled;
        this.painter = painter;
        this.viewStyle = viewStyle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Only the stored flags feed the mask. Bit 0 is forced on, so flags 2 becomes 3 before
        // updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ButtonStyle viewStyle = this.viewStyle;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ButtonKt.ButtonIcon(this.checked, this.enabled, this.painter, viewStyle, modifier, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
