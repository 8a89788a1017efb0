/*
 * Composable content that draws one full-width primary button, labelled from a string resource and
 * styled by the ButtonStyleFactory from AppTheme.LocalButtonStyles. Its click handler is a
 * ButtonClickAction over the actions and UI state held in the fields. The composer caches that
 * handler and rebuilds it only when either object changes.
 */
package ui.compose;

import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsActions;

import app.ui.button.ButtonStyle;
import app.ui.button.ButtonStyleFactory;
import components.ButtonsKt;
import app.ui.theme.AppTheme;
import uistate.ServicePermissionsUiState;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PortalScreen implements Function2 {

    public PortalScreen(PortalServicePermissionsActions portalServicePermissionsActions, ServicePermissionsUiState uiState) {
        this.viewModel = portalServicePermissionsActions;
        this.owner = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer allows skipping,
        // nothing is recomposed and the previous output stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillElement modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017319, composer, 0);
            ButtonStyle buttonStyle = ((ButtonStyleFactory) composer.consume(AppTheme.LocalButtonStyles)).create(composer);
            composer.startReplaceGroup(-1564714208);
            PortalServicePermissionsActions actions = this.viewModel;
            boolean actionsChanged = composer.changedInstance(actions);
            ServicePermissionsUiState uiState = this.owner;
            // The non-short-circuit | runs both changedInstance calls on every pass, so each input
            // is compared and recorded even when the first one has already changed.
            boolean invalid = actionsChanged | composer.changedInstance(uiState);
            Object remembered = composer.rememberedValue();
            // Recreate the click handler only when its inputs changed.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ButtonClickAction(actions, uiState);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            ButtonsKt.PrimaryButton(buttonStyle, modifier, text, null, false, onClick, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }

    /**
     * viewModel holds the actions and owner holds the UI state, and both go into the cached click
     * handler.
     */
    public final PortalServicePermissionsActions viewModel;
    public final ServicePermissionsUiState owner;
}
