/*
 * Deferred composable call that renders a step item from captured selected, enabled, painter,
 * label and modifier values once a composer is supplied. The constructor's last int is not stored,
 * and the change flags passed on come from a fixed constant rather than from any captured mask.
 */
package label;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabeledPainterLambda implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final Painter painter;
    public final String label;
    public final Modifier modifier;

    public LabeledPainterLambda(boolean selected, boolean enabled, Painter painter, String label, Modifier modifier, int unused) {
        this.selected = selected;
        this.enabled = enabled;
        this.painter = painter;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The constant does not depend on the captured fields, so every invocation passes the same
        // flags.
        int arg = RecomposeScopeImplKt.updateChangedFlags(24577);
        CommissioningStepItem.StepItem(
            selected,
            enabled,
            painter,
            label,
            modifier,
            composer,
            arg);
        return Unit.INSTANCE;
    }
}
