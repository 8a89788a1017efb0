package app.donut;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui.button.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Restart lambda for ButtonKt.ButtonIcon, keeping the checked and enabled state together with the
 * painter, style and modifier.
 */
public final class IconInvoker implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Painter painter;
    public final ButtonStyle viewStyle;
    public final androidx.compose.ui.b_2 modifier;
    public final int flags;

    public IconInvoker(boolean checked, boolean enabled, Painter painter, ButtonStyle viewStyle, androidx.compose.ui.b_2 modifier, int flags) {
        this.checked = checked;
        this.enabled = enabled;
        this.painter = painter;
        this.viewStyle = viewStyle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.b_2 currentComposer = (androidx.compose.runtime.b_2) composer;
        ((Integer) changed).getClass();
        // Bit 0 forces the restart; the other bits come from the caller's mask.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        ButtonStyle viewStyle = this.viewStyle;
        androidx.compose.ui.b_2 modifier = this.modifier;
        // Argument order must match ButtonIcon, with the composer second to last.
        ButtonKt.ButtonIcon(this.checked, this.enabled, this.painter, viewStyle, modifier, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
