/*
 * Function object that renders FirmwareUpdateText with a captured title, message and content, plus
 * the two int values it was built with.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;

public final class FirmwareUpdateTextLambda implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String message;
    public final ComposableLambdaImpl content;

    /**
     * Caller's mask, combined with 1 before the call.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument.
     */
    public final int flags;

    public FirmwareUpdateTextLambda(String title, String message, ComposableLambdaImpl content, int changed, int flags) {
        super();
        this.title = title;
        this.message = message;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // Sets the low bit on the stored mask. For example, changed = 4 gives 4 | 1 = 5 before
        // updateChangedFlags, and changed = 5 stays 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        FirmwareUpdateComposablesKt.FirmwareUpdateText(this.title, this.message, this.content, composer, a, this.flags);
        return Unit.INSTANCE;
    }
}
