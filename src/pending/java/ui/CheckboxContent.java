/*
 * Lambda that re-runs a composable call: it stores every argument of a CheckboxKt2.CheckboxContent
 * call and, when invoked with a Composer, repeats that call with the same values. The second
 * invoke argument is ignored; the stored changed flags are used instead, so each rerun starts from
 * the flags of the original call.
 */
package ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import chip.ChipColors;

import events2.EventChannel;

import theme.ThemeValues;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CheckboxContent implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ChipColors.CheckboxColors colors;
    public final Arrangement.Horizontal shape;
    public final ThemeValues textStyle;
    public final EventChannel interactionSource;
    public final ComposableLambdaImpl content;
    /**
     * Change flags of the original call, reused on each invoke rather than taken from the caller.
     */
    public final int changed;

    public CheckboxContent(boolean checked,
                           Function1 onCheckedChange,
                           Modifier modifier,
                           boolean enabled,
                           ChipColors.CheckboxColors colors,
                           Arrangement.Horizontal shape,
                           ThemeValues textStyle,
                           EventChannel interactionSource,
                           ComposableLambdaImpl content,
                           int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // ORing in 0x01 sets the low bit, which Compose reads as forcing the call to run instead
        // of skipping; stored flags 0x06 reach updateChangedFlags as 0x07.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x01);

        CheckboxKt2.CheckboxContent(
                this.checked,
                this.onCheckedChange,
                this.modifier,
                this.enabled,
                this.colors,
                this.shape,
                this.textStyle,
                this.interactionSource,
                this.content,
                $composer,
                changed);

        // Returns Unit because the effect of the call is what it emits into the composer.
        return Unit.INSTANCE;
    }
}
