/*
 * Restart callback that calls the ClickableProgressIndicator composable again with the captured
 * modifier, enabled flag, colors and flag ints, using the composer it receives.
 */
package ui.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements Function2 {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final long $color;
    public final long $borderColor;
    public final int $type;
    public final int $source;

    public ComposableInvoker(Modifier modifier, boolean enabled, long color, long borderColor, int type, int source) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$color = color;
        this.$borderColor = borderColor;
        this.$type = type;
        this.$source = source;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Sets bit 1 in the stored changed flags before updateChangedFlags. In Compose restart
        // lambdas this bit forces the restarted call to recompose instead of skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$type | 1);
        long borderColor = this.$borderColor;
        int source = this.$source;
        // The captured source int is passed through unchanged as the final argument.
        ClickableProgressIndicator.ClickableProgressIndicator(this.$modifier, this.$enabled, this.$color, borderColor, composer, changed, source);
        return Unit.INSTANCE;
    }
}
