/*
 * Function1 that takes a float from the sheet's drag handling and launches a coroutine in the
 * given scope to apply it to the sheet state. It returns Unit at once, without waiting for the
 * launched work.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components;

import kotlinx.coroutines.BuildersKt;

import norvevex.DraggableSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomSheetDragCallback implements Function1 {

    public final kotlinx.coroutines.CoroutineScope scope;

    public final DraggableSheetState state;

    public BottomSheetDragCallback(kotlinx.coroutines.CoroutineScope scope, DraggableSheetState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException, and a non-Float argument
        // throws ClassCastException, before anything is launched.
        float floatValue = (Float) obj;
        SmaBottomSheetKt$SmaBottomSheet$4$5$1$1 smaBottomSheetKt$SmaBottomSheet$4$5$1$1 = new SmaBottomSheetKt$SmaBottomSheet$4$5$1$1(this.state, floatValue, null);
        // An empty context adds nothing to the scope's own context. DEFAULT start schedules the
        // block right away, so its lifetime follows the scope.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, smaBottomSheetKt$SmaBottomSheet$4$5$1$1);
        return Unit.INSTANCE;
    }

}
