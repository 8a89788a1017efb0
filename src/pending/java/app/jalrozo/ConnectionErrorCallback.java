/*
 * Callback that passes a fixed content state to the connection-assistance actions' submit handler
 * when invoked.
 */
package app.jalrozo;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceActions;

import debugconnection.ContentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ConnectionErrorCallback implements Function0 {
    public final DebugConnectionAssistanceActions actions;
    public final ContentState.Content content;

    public ConnectionErrorCallback(ContentState.Content content, DebugConnectionAssistanceActions actions) {
        this.actions = actions;
        this.content = content;
    }

    @Override
    public Object invoke() {
        // The content captured at construction is submitted, so each distinct content needs its
        // own instance.
        actions.onSubmitClick(content);
        return Unit.INSTANCE;
    }
}
