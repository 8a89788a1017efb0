/*
 * Composable that styles the system bars of the hosting window with a base color. It reads the
 * current view and context from the composition, finds the window, remembers a SystemBarsStyler
 * for that window, view, context and color, and records it as a side effect so it runs once the
 * composition's changes are applied. After the group ends it registers SystemBarsEffectLambda,
 * which calls applySystemBars again with the same color.
 */
package installer.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;

import runtime.slots.AnimatedEffect;
import runtime.slots.AnimatedEffectHandle;
import androidx.compose.runtime.ScopeUpdateScope;
import util.LocaleResolver;

public final class SystemBarsEffect {

    public static final void applySystemBars(long baseColor, Composer composer, int changed) {
        Composer $composer2;
        Composer $composer = composer.startRestartGroup(1965475156);
        // Value 4 marks a changed color and 2 an unchanged one, ORed with the caller's mask: with
        // changed 0, a new color gives 4 and the same color gives 2.
        int $dirty = ($composer.changed(baseColor) ? 4 : 2) | changed;
        // With $dirty 2, 2 & 3 is 2 and a skipping composer jumps to the group end; a caller mask
        // of 1 makes it 3 or 5, so the body runs.
        if (($dirty & 3) != 2 || !$composer.getSkipping()) {
            View view = (View) $composer.consume(AndroidCompositionLocals_androidKt.LocalView);
            // Nothing is styled when the view reports edit mode, as in a layout preview, and
            // nothing when no window is found for the context.
            if (!view.isInEditMode()) {
                Window window = LocaleResolver.findWindow((Context) $composer.consume(AndroidCompositionLocals_androidKt.LocalContext));
                if (window != null) {
                    Context context = (Context) $composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
                    $composer.startReplaceGroup(-1729278615);
                    // The styler is created again when the color, window, view or context changed
                    boolean invalid$iv$iv = (($dirty & 14) == 4) | ($composer.changedInstance(window) | $composer.changedInstance(view) | $composer.changedInstance(context));
                    Object value = $composer.rememberedValue();
                    if (invalid$iv$iv || value == Composer.Companion.getEmpty()) {
                        Object obj = new SystemBarsStyler(window, view, context, baseColor);
                        value = obj;
                        $composer.updateRememberedValue(obj);
                    }
                    Function0 systemBarsStyler = (Function0) value;
                    $composer.endReplaceGroup();
                    AnimatedEffectHandle element$iv$iv = AnimatedEffect.effect;
                    // The styler is queued rather than run here, so the window is changed only
                    // when the composition's changes are applied, on each pass that reaches this
                    // line.
                    $composer.recordSideEffect(systemBarsStyler);
                }
            }
            $composer2 = $composer;
        } else {
            $composer2 = $composer;
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // When the scope restarts, SystemBarsEffectLambda calls applySystemBars again with the
            // same color and a changed mask built from 1.
            endRestartGroup.updateScope(new SystemBarsEffectLambda(changed, baseColor));
        }
    }

}
