package app.jalrozo;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceActions;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState;

import app.braredex.UniverseBrareDexUiState;
import debugconnection.ContentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Runs one of two actions chosen by kind; target and arg must have the types that kind expects.
 */
public final class DebugActionRunner implements Function0 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DebugActionRunner(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        // Kind 0 submits the content; any other kind forwards the connection body.
        switch (kind) {
            case 0:
                ((DebugConnectionAssistanceActions) target).onSubmitClick((ContentState.Content) arg);
                return Unit.INSTANCE;
            default:
                // Any nonzero kind expects arg to be a BrareDexUiState and target a
                // Function1, or the casts fail.
                ConnectionBodyState body = ((UniverseBrareDexUiState) arg).contentState.body;
                ((Function1) target).invoke(body);
                return Unit.INSTANCE;
        }
    }
}
