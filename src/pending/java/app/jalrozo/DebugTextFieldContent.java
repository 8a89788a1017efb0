/*
 * Stores the arguments of a WifiCredentialsFields call, namely the user name, password, their
 * change callbacks, a done callback and a modifier, and repeats that call with the Composer passed
 * to invoke. The values are fixed at construction, so each invoke draws the same credentials;
 * newer text needs a new instance.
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
 * Recomposition body that calls WifiCredentialsFields again with the captured credentials.
 */
public final class DebugTextFieldContent implements Function2 {
    public final String deviceUserName;
    public final Function1 onDeviceUserNameChange;
    public final String deviceUserPw;
    public final Function1 onDeviceUserPwChange;
    public final Function0 onDone;
    /**
     * Typed as Modifier.Companion rather than Modifier, unlike the other recomposition bodies
     * here, so only the companion modifier can be captured.
     */
    public final Modifier.Companion modifier;

    /**
     * changed is not kept; the flags for the call come from updateChangedFlags inside invoke.
     */
    public DebugTextFieldContent(String deviceUserName, Function1 onDeviceUserNameChange, String deviceUserPw, Function1 onDeviceUserPwChange, Function0 onDone, Modifier.Companion modifier, int changed) {
        this.deviceUserName = deviceUserName;
        this.onDeviceUserNameChange = onDeviceUserNameChange;
        this.deviceUserPw = deviceUserPw;
        this.onDeviceUserPwChange = onDeviceUserPwChange;
        this.onDone = onDone;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The fixed base 1 replaces the incoming flags on every call.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        String deviceUserName = this.deviceUserName;
        String deviceUserPw = this.deviceUserPw;
        Function0 onDone = this.onDone;
        Modifier.Companion modifier = this.modifier;
        // The change callbacks are read straight from the fields while the other values go through
        // locals; every field is final, so both routes pass the same values.
        DebugConnectionAssistanceScreenKt.WifiCredentialsFields(deviceUserName, onDeviceUserNameChange, deviceUserPw, onDeviceUserPwChange, onDone, modifier, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
