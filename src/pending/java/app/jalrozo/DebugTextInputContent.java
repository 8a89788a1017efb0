/*
 * Captures a PicAndRidFields call, made up of the pic and rid strings, their change callbacks, a
 * done callback and a modifier, and makes that call again with the Composer given to invoke. The
 * captured values never change, so each invoke draws the same pic and rid until a new instance
 * replaces this one.
 */
package app.jalrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * Recomposition body that calls PicAndRidFields again with the captured values.
 */
public final class DebugTextInputContent implements Function2 {
    public final String pic;
    public final Function1 onPicChange;
    public final String rid;
    public final Function1 onRidChange;
    public final Function0 onDone;
    public final Modifier modifier;

    /**
     * changed is accepted and dropped; invoke computes its own flags.
     */
    public DebugTextInputContent(String pic, Function1 onPicChange, String rid, Function1 onRidChange, Function0 onDone, Modifier modifier, int changed) {
        this.pic = pic;
        this.onPicChange = onPicChange;
        this.rid = rid;
        this.onRidChange = onRidChange;
        this.onDone = onDone;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The composer argument must be a Composer; any other object makes this cast throw.
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The fixed base 196609 replaces the incoming flags on every call.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        Function0 onDone = this.onDone;
        Modifier modifier = this.modifier;
        DebugConnectionAssistanceScreenKt.PicAndRidFields(pic, onPicChange, rid, onRidChange, onDone, modifier, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
