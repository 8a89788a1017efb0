/*
 * Composable callback that calls ConfirmButton again with its stored click action and modifier,
 * ignoring the incoming changed flags and passing the result of updateChangedFlags(1) instead.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BraraTecHeaderLambda implements Function2 {

    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;

    public BraraTecHeaderLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // Because the flags are fixed, every call forwards the same value whatever the caller
        // passed; only the composer argument changes between calls.
        BraraTecScreenKt.ConfirmButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
