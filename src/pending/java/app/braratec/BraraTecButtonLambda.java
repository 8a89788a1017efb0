/*
 * Holds the confirm and cancel callbacks and a modifier so Compose can re-run the top bar when its
 * scope is invalidated. The constructor captures these values once. Each invoke receives the
 * composer and a boxed flag int, then calls TopAppBar with the captured values and a fresh forced
 * flag.
 */
package app.braratec;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposes the top bar with the confirm and cancel callbacks.
 */
public final class BraraTecButtonLambda implements Function2 {

    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The changed parameter is accepted but never stored, so it has no effect on invoke.
     */
    public BraraTecButtonLambda(Function0 onConfirm, Function0 onCancel,
                                        androidx.compose.ui.Modifier modifier, int changed) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Number) changedObject).intValue();

        // Passes flag 1 so every argument is treated as changed on this recomposition.
        BraraTecScreenKt.TopAppBar(onConfirm, onCancel, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
