/*
 * Holds one shared ComposableLambdaImpl that wraps ScreenContentLambda, built once when the class
 * initializes so every caller reuses the same object.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose2.PainterHelper;
import app.donut.PainterIcon;
import app.ui.theme.AppTheme;

public final class FirmwareUpdateSingletons {
    public static final ComposableLambdaImpl lambda;

    static {
        // Wraps the single ScreenContentLambda.INSTANCE rather than a new object.
        lambda = new ComposableLambdaImpl(-1076840810, false, ScreenContentLambda.INSTANCE);
    }


    public static final class ScreenContentLambda implements Function2<Composer, Integer, Unit> {

        public static final ScreenContentLambda INSTANCE = new ScreenContentLambda();

        @Override
        public final Unit invoke(Composer composer, Integer i) {
            // skip recomposition when nothing changed
            if ((i.intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Reads the AppTheme.iconsLocal composition local. The returned value is not kept.
                composer.consume(AppTheme.iconsLocal);
                // Builds a painter through PainterHelper.painterResource and passes it to
                // PainterIcon.painterIcon$default, which runs only on the non-skip path.
                PainterIcon.painterIcon$default(0, 14, 0L, composer, null,
                        PainterHelper.painterResource(composer, -4009600, 2131231061, composer, 0), null);
            }
            return Unit.INSTANCE;
        }
    }
}
