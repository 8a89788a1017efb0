/*
 * Captures the arguments of one CardComposables.TitledCard call and replays that call when invoked
 * as a two-argument function with a Composer and an Integer. Every value is fixed at construction,
 * so each replay draws the same title, subtitle, painter, colour, enabled state and click handler.
 */
package app.donut;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonInvoker implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    public final String subtitle;
    public final Painter painter;
    public final long color;
    public final boolean enabled;
    public final Function0 onClick;

    public ButtonInvoker(String title, androidx.compose.ui.Modifier modifier, String subtitle, Painter painter, long color, boolean enabled, Function0 onClick, int flags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.painter = painter;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments are cast. A first argument that is not a Composer, or a second that is
        // not an Integer, throws ClassCastException, and a null second argument throws
        // NullPointerException, before anything is drawn.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The mask is built from the fixed value 49, so every replay hands TitledCard the same
        // flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        CardComposables.TitledCard(this.title, this.modifier, this.subtitle, this.painter, this.color, enabled, onClick, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
