/*
 * A no-argument Kotlin function that, when run, hands the body state of a held UI state to a
 * one-argument callback and returns Unit.
 */
package app.connection;

import app.braredex.UniverseBrareDexUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Same behaviour as BodyStateNotifier: forwards the captured state's body state to the callback.
 */
public final class BodyStateDispatcher implements Function0{
    public final Function1 callback;
    public final UniverseBrareDexUiState state;

    public BodyStateDispatcher(Function1 function1, UniverseBrareDexUiState brareDexUiState) {
        this.callback = function1;
        this.state = brareDexUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The field path is read on each call, not at construction; the callback's return value is
        // dropped.
        this.callback.invoke(this.state.contentState.bodyState);
        return Unit.INSTANCE;
    }
}
