/*
 * Keeps the arguments of a TagIdTextField call in final fields so invoke can repeat that call with
 * whichever Composer it is given. Each invoke passes the same captured values, so new input such
 * as a changed tagId only reaches the field through a new instance.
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
 * Recomposition body that calls TagIdTextField again with the captured values.
 */
public final class DebugButtonContent implements Function2 {
    public final String tagId;
    public final Function1 onTagIdChange;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The changed argument is not stored; invoke builds its own flags instead.
     */
    public DebugButtonContent(String tagId, Function1 onTagIdChange, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.tagId = tagId;
        this.onTagIdChange = onTagIdChange;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The fixed base 24577 replaces the incoming flags on every call.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        // Arguments go in the order TagIdTextField takes them, with the composer and the computed
        // flags last.
        DebugConnectionAssistanceScreenKt.TagIdTextField(tagId, onTagIdChange, enabled, onClick, modifier, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
