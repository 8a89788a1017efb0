/*
 * Holds a composable lambda, created once in a static field with a fixed key, that wraps
 * PreviewLambda. PreviewLambda skips when the low two bits of flags equal 2 and the composer
 * allows skipping. Otherwise it renders TypefacePreview with three null arguments.
 */
package ui.location;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.typeface.TypefacePreviewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationSelectionLambdas {
    public static final ComposableLambdaImpl screenLambda =
            new ComposableLambdaImpl(1734294934, false, PreviewLambda.instance);

    public static final class PreviewLambda implements Function2 {
        /**
         * A single shared instance is enough because PreviewLambda has no state.
         */
        public static final PreviewLambda instance = new PreviewLambda();

        @Override
        public final Object invoke(Object composer, Object flags) {
            if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                ((Composer) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            TypefacePreviewKt.TypefacePreview(null, null, null, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
    }
}
