package installer.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;

import runtime.slots.AnimatedEffect;
import runtime.slots.AnimatedEffectHandle;
import runtime.slots.RecomposeScope;
import util.LocaleResolver;

/**
 * Composable that styles the system bars with the given color.
 */
public final class SystemBarsEffect {

    /**
     * It does nothing in edit mode or when no window can be found for the context.
     */
    public static final void applySystemBars(long baseColor, Composer composer, int changed) {
        ComposerImpl $composer2;
        ComposerImpl $composer = composer.o(1965475156);
        // Sets 4 in the mask when the color changed and 2 when it did not, then adds the caller's
        // flags.
        int $dirty = ($composer.i(baseColor) ? 4 : 2) | changed;
        // The body runs unless nothing changed and the composer allows skipping.
        if (($dirty & 3) != 2 || !$composer.r()) {
            View view = (View) $composer.w(AndroidCompositionLocals_androidKt.LocalView);
            if (!view.isInEditMode()) {
                Window window = LocaleResolver.findWindow((Context) $composer.w(AndroidCompositionLocals_androidKt.LocalContext));
                if (window != null) {
                    Context context = (Context) $composer.w(AndroidCompositionLocals_androidKt.LocalContext);
                    $composer.J(-1729278615);
                    // The styler is created again when the color, window, view or context changed
                    boolean invalid$iv$iv = (($dirty & 14) == 4) | ($composer.k(window) | $composer.k(view) | $composer.k(context));
                    Object value = $composer.f();
                    // The composer returns Empty on the first composition, so a styler must always
                    // be created then.
                    if (invalid$iv$iv || value == Composer.Companion.Empty) {
                        Object obj = new SystemBarsStyler(window, view, context, baseColor);
                        value = obj;
                        $composer.B(obj);
                    }
                    Function0 systemBarsStyler = (Function0) value;
                    // Closes the group that the J call opened; if these calls do not pair up, the
                    // slot table is corrupted.
                    $composer.U(false);
                    AnimatedEffectHandle element$iv$iv = AnimatedEffect.effect;
                    $composer.K(systemBarsStyler);
                }
            }
            $composer2 = $composer;
        } else {
            $composer2 = $composer;
            $composer2.v();
        }
        // The restart lambda is registered only when the composer returns a scope.
        RecomposeScope endRestartGroup = $composer2.W();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new SystemBarsEffectLambda(changed, baseColor);
        }
    }

}
