/*
 * Captures a StateHolder together with the checked and selected state, painter, text and button
 * style, and replays a ButtonKt.Button call with them when invoked with a Composer and an Integer.
 */
package app.donut;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui.button.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import state.StateHolder;

public final class ToggleInvoker implements Function2 {
    public final StateHolder state;
    public final boolean checked;
    public final boolean selected;
    public final Painter painter;
    public final String text;
    public final ButtonStyle viewStyle;
    public final int flags;

    public ToggleInvoker(StateHolder state, boolean checked, boolean selected, Painter painter, String text, ButtonStyle viewStyle, int flags) {
        this.state = state;
        this.checked = checked;
        this.selected = selected;
        this.painter = painter;
        this.text = text;
        this.viewStyle = viewStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is unboxed with intValue and the result is discarded. A non-Integer
        // therefore throws ClassCastException, and null throws NullPointerException.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is always set, so flags 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ButtonKt.Button(this.state, this.checked, this.selected, this.painter, this.text, this.viewStyle, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
