/*
 * Replays a RequiredCheckboxKt.RequiredCheckbox call when Compose recomposes. The constructor
 * copies ten arguments into final fields. Each invoke passes them back in the order they were
 * received, together with the given Composer. No changed flags are kept, so every replay uses the
 * fixed value in invoke rather than the first call's bits.
 */
package installer.ui;

import androidx.compose.foundation.layout.Arrangement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RequiredCheckbox; the changed value given to the constructor is not stored.
 */
public final class OutlinedTextFieldContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final boolean singleLine;
    /**
     * The type is Modifier.Companion, the empty modifier object, so only that object or null can
     * be stored here.
     */
    public final androidx.compose.ui.Modifier.Companion alignment;
    public final boolean readOnly;
    public final androidx.compose.ui.Alignment.Vertical textStyle;
    public final Arrangement.Horizontal padding;
    /**
     * This field holds the CheckboxColors that invoke passes as RequiredCheckbox's ninth argument.
     */
    public final androidx.compose.material3.CheckboxColors shape;
    /**
     * This field holds the MutableInteractionSource that invoke passes as the tenth argument, just
     * before the composer.
     */
    public final androidx.compose.foundation.interaction.MutableInteractionSource colors;

    public OutlinedTextFieldContent(String label, boolean enabled, Function1 onValueChange, boolean singleLine, androidx.compose.ui.Modifier.Companion alignment, boolean readOnly, androidx.compose.ui.Alignment.Vertical textStyle, Arrangement.Horizontal padding, androidx.compose.material3.CheckboxColors shape, androidx.compose.foundation.interaction.MutableInteractionSource colors, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.singleLine = singleLine;
        this.alignment = alignment;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.padding = padding;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Always passes the fixed value 1, so the replay ignores the original changed bits and
        // runs in full.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        androidx.compose.material3.CheckboxColors shape = this.shape;
        androidx.compose.foundation.interaction.MutableInteractionSource colors = this.colors;
        // The casts do nothing at runtime, because each field already has the target type.
        RequiredCheckboxKt.RequiredCheckbox((String) this.label, (boolean) this.enabled, (Function1) this.onValueChange, (boolean) this.singleLine, this.alignment, (boolean) this.readOnly, this.textStyle, this.padding, shape, colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
