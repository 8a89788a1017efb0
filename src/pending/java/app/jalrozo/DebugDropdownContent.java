/*
 * Captures the arguments of one IpAndPortFields call and makes that call again with the Composer
 * handed to invoke, so the IP and port fields are drawn with the same values. Because every field
 * is final, each invoke sees the values from construction time; edited text reaches the fields
 * only through a new instance.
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
 * Recomposition body that calls IpAndPortFields again; port may be null.
 */
public final class DebugDropdownContent implements Function2 {
    public final String ip;
    public final Function1 onIpChange;
    /**
     * A boxed Integer, so a null port is forwarded unchanged to IpAndPortFields.
     */
    public final Integer port;
    public final Function1 onPortChange;
    public final Function0 onDone;
    public final Modifier modifier;

    /**
     * changed is dropped; invoke uses flags from updateChangedFlags instead.
     */
    public DebugDropdownContent(String ip, Function1 onIpChange, Integer port, Function1 onPortChange, Function0 onDone, Modifier modifier, int changed) {
        this.ip = ip;
        this.onIpChange = onIpChange;
        this.port = port;
        this.onPortChange = onPortChange;
        this.onDone = onDone;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The fixed base 196609 replaces the incoming flags on every call.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        Function0 onDone = this.onDone;
        Modifier modifier = this.modifier;
        DebugConnectionAssistanceScreenKt.IpAndPortFields(ip, onIpChange, port, onPortChange, onDone, modifier, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
