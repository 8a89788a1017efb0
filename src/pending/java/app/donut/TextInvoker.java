/*
 * Captures the arguments of a ButtonKt.ButtonText call and replays that call when invoked with a
 * Composer and an Integer. The title, the enabled and visible flags, the style and the modifier
 * stay fixed for the life of the instance.
 */
package app.donut;

import app.ui.button.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextInvoker implements Function2 {
    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final ButtonStyle viewStyle;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public TextInvoker(String title, boolean enabled, boolean visible, ButtonStyle viewStyle, androidx.compose.ui.Modifier modifier, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.visible = visible;
        this.viewStyle = viewStyle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer fails this cast with ClassCastException before
        // ButtonText is reached.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The stored flags get bit 0 set before updateChangedFlags runs, so flags 2 gives 3 and
        // flags 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ButtonStyle viewStyle = this.viewStyle;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ButtonKt.ButtonText(this.title, this.enabled, this.visible, viewStyle, modifier, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
