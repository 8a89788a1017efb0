/*
 * A no-argument callback that launches a coroutine in the stored scope to act on the stored
 * draggable sheet state. Unlike the dismiss action it has no enabled flag, so every call starts a
 * new coroutine.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components;

import kotlinx.coroutines.BuildersKt;

import norvevex.DraggableSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetExpandAction implements Function0 {

    public final kotlinx.coroutines.CoroutineScope scope;

    public final DraggableSheetState state;

    public BottomSheetExpandAction(
            kotlinx.coroutines.CoroutineScope scope,
            DraggableSheetState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The expand runs as a suspend call on the sheet state, launched in the given scope and
        // not awaited here.
        SmaBottomSheetKt$SmaBottomSheet$4$1$1$1$1 smaBottomSheetKt$SmaBottomSheet$4$1$1$1$1 = new SmaBottomSheetKt$SmaBottomSheet$4$1$1$1$1(this.state, null);
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, smaBottomSheetKt$SmaBottomSheet$4$1$1$1$1);
        // Unit comes back at once, and failures inside the launched block go to the scope rather
        // than to the caller.
        return Unit.INSTANCE;
    }
}
