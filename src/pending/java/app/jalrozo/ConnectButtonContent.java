/*
 * Composable content of the debug connection-assistance Connect button. It draws a full-width
 * chip, tagged for tests and styled with the theme's default button style. A click passes the UI
 * state's content state to the actions' submit handler. The click lambda is stored in the
 * composition and rebuilt only when the actions or UI state instance changes. This avoids a new
 * callback object on every recomposition.
 */
package app.jalrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.donut.AppButtonKt;
import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import app.ui.theme.AppTheme;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceActions;

import debugconnection.ContentState;
import debugconnection.DebugConnectionAssistanceUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ConnectButtonContent implements Function2 {
    public final DebugConnectionAssistanceActions actions;
    public final DebugConnectionAssistanceUiState uiState;

    public ConnectButtonContent(DebugConnectionAssistanceUiState uiState, DebugConnectionAssistanceActions actions) {
        this.actions = actions;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        // When the flags report no change and the composer may skip, the whole button is left as
        // previously composed.
        if ((((Number) flags).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier testTagModifier = TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), "debug_connection_assistance.connect_button");
            ButtonStyle buttonStyle = ((ButtonStyleFactory) composer2.consume(AppTheme.elevationLocal)).defaultStyle(composer2);
            // This group must be closed by endReplaceGroup below, after the remember logic, so the
            // remembered slot keeps a stable position between recompositions.
            composer2.startReplaceGroup(-796163833);
            // The non-short-circuit | makes both changedInstance checks run on every pass instead
            // of stopping after the first true.
            boolean changed = composer2.changedInstance(actions) | composer2.changedInstance(uiState);
            Object remembered = composer2.rememberedValue();
            // The Empty sentinel means no value has been stored yet, which is the case on first
            // composition.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                final DebugConnectionAssistanceUiState state = uiState;
                final DebugConnectionAssistanceActions actionsRef = actions;
                remembered = new Function0() {
                    @Override
                    public Object invoke() {
                        // contentState is read when the button is clicked, so it reflects the
                        // uiState captured when the lambda was last rebuilt.
                        ContentState contentState = state.contentState;
                        actionsRef.onSubmitClick(contentState);
                        return Unit.INSTANCE;
                    }
                };
                composer2.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer2.endReplaceGroup();
            // The label is the literal "Connect", not a string resource.
            AppButtonKt.Chip(buttonStyle, testTagModifier, "Connect", null, false, onClick, composer2, 432, 56);
        }
        return Unit.INSTANCE;
    }
}
