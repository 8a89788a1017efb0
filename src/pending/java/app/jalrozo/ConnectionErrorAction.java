/*
 * Callback that submits a fixed content state to the connection-assistance actions when invoked.
 */
package app.jalrozo;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceActions;

import debugconnection.ContentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ConnectionErrorAction implements Function0 {
    public final DebugConnectionAssistanceActions actions;
    public final ContentState.Content content;

    public ConnectionErrorAction(ContentState.Content content, DebugConnectionAssistanceActions actions) {
        this.actions = actions;
        this.content = content;
    }

    @Override
    public Object invoke() {
        // Both the actions and the content are captured at construction, so later UI changes do
        // not alter what is submitted.
        actions.onSubmitClick(content);
        return Unit.INSTANCE;
    }
}
