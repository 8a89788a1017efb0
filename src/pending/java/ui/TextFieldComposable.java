/*
 * Lambda that repeats a CheckboxKt2.Checkbox call with nine captured values plus two flag ints
 * when invoked with a Composer, ignoring its second argument. Only the changed flags are altered
 * before the call; changedMask goes through as stored.
 */
package ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import chip.ChipColors;

import events2.EventChannel;

import theme.ThemeValues;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldComposable implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean checked;
    public final ChipColors.CheckboxColors colors;
    public final Arrangement.Horizontal shape;
    public final ThemeValues textStyle;
    public final EventChannel interactionSource;
    /**
     * Flags of the original call; invoke sets their low bit before passing them on.
     */
    public final int changed;
    /**
     * Passed to the call unchanged on every invoke, unlike changed.
     */
    public final int changedMask;

    public TextFieldComposable(String label,
                               boolean enabled,
                               Function1 onValueChange,
                               Modifier modifier,
                               boolean checked,
                               ChipColors.CheckboxColors colors,
                               Arrangement.Horizontal shape,
                               ThemeValues textStyle,
                               EventChannel interactionSource,
                               int changed,
                               int changedMask) {
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.checked = checked;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // ORing in 0x01 sets the low bit that Compose reads as forcing the call to run; stored
        // flags 0x00 become 0x01, and 0x01 stays 0x01 before updateChangedFlags adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x01);

        // Argument order must match the target: label comes first, and the Composer sits just
        // before the two flag ints.
        CheckboxKt2.Checkbox(this.label,
                this.enabled,
                this.onValueChange,
                this.modifier,
                this.checked,
                this.colors,
                this.shape,
                this.textStyle,
                this.interactionSource,
                $composer,
                changed,
                this.changedMask);

        return Unit.INSTANCE;
    }
}
