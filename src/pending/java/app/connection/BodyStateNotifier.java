/*
 * Deferred action that, when invoked, passes the body state of the captured UI state's content to
 * the captured callback and returns Unit.
 */
package app.connection;

import app.braredex.UniverseBrareDexUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BodyStateNotifier implements Function0 {
    public final Function1 callback;
    public final UniverseBrareDexUiState state;

    public BodyStateNotifier(Function1 function1, UniverseBrareDexUiState brareDexUiState) {
        this.callback = function1;
        this.state = brareDexUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // bodyState is read from the state captured at construction, so a later UI state is not
        // seen unless a new notifier is made.
        this.callback.invoke(this.state.contentState.bodyState);
        return Unit.INSTANCE;
    }
}
