package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components;

import Em.g_2;

import norvevex.DraggableSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetDismissAction implements Function0 {

    public final boolean enabled;

    public final Jm.c_2 scope;

    public final DraggableSheetState state;

    public BottomSheetDismissAction(Jm.c_2 scope, DraggableSheetState state, boolean enabled) {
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
            g_2.b(this.scope, null, smaBottomSheetKt$SmaBottomSheet$3$1$1, 3);
        }
        return Unit.INSTANCE;
    }

}
