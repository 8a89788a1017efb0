package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components;

import Em.g_2;

import norvevex.DraggableSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenericSheetCloseAction implements Function0 {

    public final Jm.c_2 scope;

    public final DraggableSheetState state;

    public GenericSheetCloseAction(Jm.c_2 scope, DraggableSheetState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The sheet state change runs as a suspend block, so it is launched in the given scope
        // instead of running on the caller's thread.
        GenericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1 genericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1 = new GenericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1(this.state, null);
        // Fire and forget: the call returns before the sheet has finished closing.
        g_2.b(this.scope, null, genericSheetStateSmaBottomSheetKt$GenericSheetStateSmaBottomSheet$6$1$1$1, 3);
        return Unit.INSTANCE;
    }
}
