package installer.ui;

import androidx.compose.foundation.layout.a_2$k;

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
    public final androidx.compose.ui.Modifier.Companion alignment;
    public final boolean readOnly;
    public final I0.e_2.b_2 textStyle;
    public final a_2$k padding;
    public final u0.i_2 shape;
    public final g0.i_2 colors;

    public OutlinedTextFieldContent(String label, boolean enabled, Function1 onValueChange, boolean singleLine, androidx.compose.ui.Modifier.Companion alignment, boolean readOnly, I0.e_2.b_2 textStyle, a_2$k padding, u0.i_2 shape, g0.i_2 colors, int changed) {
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
        u0.i_2 shape = this.shape;
        g0.i_2 colors = this.colors;
        RequiredCheckboxKt.RequiredCheckbox((String) this.label, (boolean) this.enabled, (Function1) this.onValueChange, (boolean) this.singleLine, this.alignment, (boolean) this.readOnly, this.textStyle, this.padding, shape, colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
