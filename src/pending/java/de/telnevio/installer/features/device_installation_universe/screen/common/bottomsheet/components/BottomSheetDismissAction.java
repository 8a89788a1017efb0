/*
 * A no-argument callback that, when dismissing is enabled, starts a coroutine in the stored scope
 * to act on the stored draggable sheet state. When dismissing is disabled it does nothing and
 * still returns Unit.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components;

import kotlinx.coroutines.BuildersKt;

import norvevex.DraggableSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetDismissAction implements Function0 {

    /**
     * Fixed at construction, so a change in whether dismissing is allowed needs a new instance.
     */
    public final boolean enabled;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final DraggableSheetState state;

    public BottomSheetDismissAction(kotlinx.coroutines.CoroutineScope scope, DraggableSheetState state, boolean enabled) {
        this.enabled = enabled;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Only launches the sheet action when dismissing is enabled.
        if (this.enabled) {
            SmaBottomSheetKt$SmaBottomSheet$3$1$1 smaBottomSheetKt$SmaBottomSheet$3$1$1 = new SmaBottomSheetKt$SmaBottomSheet$3$1$1(this.state, null);
            // Launched in the given scope; the sheet animation can outlast this call.
            BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, smaBottomSheetKt$SmaBottomSheet$3$1$1);
        }
        // Unit is returned in both branches, so callers cannot tell whether a coroutine was
        // started.
        return Unit.INSTANCE;
    }

}
