/*
 * Composable that draws a chart background through a Canvas whose draw lambda is a
 * DashedLineDrawer built from a line color and three paddings. The drawer is remembered in the
 * composition, and the function registers ChartCanvasLambda so it reruns itself with the same
 * arguments on recomposition.
 */
package app.ui.chart;

import app.ui.theme.AppTheme;

import Y8.AppColors;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.ScopeUpdateScope;

public final class ChartCanvasKt {
    public static final void drawChartCanvas(Modifier modifier, long colorBackLine, float paddingBottom, float paddingTop, float paddingStart, Composer composer, int changed) {
        Composer startedComposer = composer.startRestartGroup(455352480);
        // Skips the whole body when the changed flags report no argument change and the composer
        // allows skipping.
        if (((changed | 0x6d90) & 0x2493) == 9362 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
        } else {
            startedComposer.startDefaults();
            // Only the else branch replaces the arguments. The theme color and fixed paddings
            // therefore apply unless bit 0 is set and the defaults are still valid.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
            } else {
                // Theme line color and fixed paddings are used as defaults
                colorBackLine = ((AppColors) startedComposer.consume(AppTheme.localColors)).getLineColor();
                paddingBottom = 2;
                paddingTop = 4;
                paddingStart = 4;
            }
            startedComposer.endDefaults();
            startedComposer.startReplaceGroup(1649849812);
            boolean colorChanged = startedComposer.changed(colorBackLine);
            Object cached = startedComposer.rememberedValue();
            // The drawer is rebuilt only when colorBackLine changes or nothing is remembered yet.
            // A padding change alone keeps the old drawer.
            if (colorChanged || cached == Composer.Companion.getEmpty()) {
                cached = new DashedLineDrawer(paddingBottom, paddingTop, paddingStart, colorBackLine);
                startedComposer.updateRememberedValue(cached);
            }
            Function1 onDraw = (Function1) cached;
            startedComposer.endReplaceGroup();
            CanvasKt.Canvas(modifier, onDraw, startedComposer, 6);
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ChartCanvasLambda(modifier, colorBackLine, paddingBottom, paddingTop, paddingStart, changed));
        }
    }
}
