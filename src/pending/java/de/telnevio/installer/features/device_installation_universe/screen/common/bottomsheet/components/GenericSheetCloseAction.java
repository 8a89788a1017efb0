/*
 * Function0 that closes a sheet without blocking the caller. Each invocation launches, in the
 * given scope, the generated close block bound to the sheet state, then returns Unit immediately.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components;

import kotlinx.coroutines.BuildersKt;

import norvevex.DraggableSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenericSheetCloseAction implements Function0 {

    public final kotlinx.coroutines.CoroutineScope scope;

    public final DraggableSheetState state;

    public GenericSheetCloseAction(kotlinx.coroutines.CoroutineScope scope, DraggableSheetState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A fresh block is created on every invocation, so repeated taps launch separate
        // coroutines against the same state.
        GenericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1 genericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1 = new GenericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1(this.state, null);
        // Launching in the supplied scope means the close work is cancelled along with that scope.
        // An empty context keeps the scope's dispatcher unchanged.
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, genericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1);
        return Unit.INSTANCE;
    }
}
