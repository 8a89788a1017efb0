/*
 * Restart callback that reruns drawChartCanvas with the captured modifier, color and paddings when
 * Compose recomposes that scope. drawChartCanvas passes an instance of it to updateScope.
 */
package app.ui.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChartCanvasLambda implements Function2 {
    public final Modifier modifier;
    public final long colorBackLine;
    public final float paddingBottom;
    public final float paddingTop;
    public final float paddingStart;

    /**
     * The changed argument is not stored; invoke rebuilds its flags from a fixed value instead.
     */
    public ChartCanvasLambda(Modifier composeModifier, long color, float bottom, float top, float start, int changed) {
        this.modifier = composeModifier;
        this.colorBackLine = color;
        this.paddingBottom = bottom;
        this.paddingTop = top;
        this.paddingStart = start;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // updateChangedFlags adjusts the fixed flags 7 for this rerun. changedArg plays no part
        // beyond its Integer check.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
        float top = this.paddingTop;
        float start = this.paddingStart;
        ChartCanvasKt.drawChartCanvas(this.modifier, this.colorBackLine, this.paddingBottom, top, start, composer, $changed);
        return Unit.INSTANCE;
    }
}
