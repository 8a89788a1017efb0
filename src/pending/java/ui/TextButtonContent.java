/*
 * Lambda that re-runs delegate.label with the captured text, modifier, enabled flag and two colors
 * when invoked with a Composer; its second argument is ignored.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextButtonContent implements Function2 {
    public final CheckboxDefaults delegate;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Colors are kept as raw long values and forwarded unchanged to label.
     */
    public final long containerColor;
    public final long contentColor;

    public TextButtonContent(CheckboxDefaults delegate,
                             String text,
                             Modifier modifier,
                             boolean enabled,
                             long containerColor,
                             long contentColor,
                             int changed) {
        this.delegate = delegate;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        // The flags are fixed at 196609, which is 0x30001, so every invoke passes
        // updateChangedFlags the same value whatever flags the caller had.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196609);

        // The delegate is called as an instance, so label runs against whichever CheckboxDefaults
        // the constructor received.
        this.delegate.label(
                this.text,
                this.modifier,
                this.enabled,
                this.containerColor,
                this.contentColor,
                $composer,
                changed);

        return Unit.INSTANCE;
    }
}
