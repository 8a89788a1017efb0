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

/**
 * Draws a full-size primary button whose click handler depends on the actions and the UI state.
 */
public final class PortalScreen implements Function2 {

    public PortalScreen(PortalServicePermissionsActions portalServicePermissionsActions, ServicePermissionsUiState uiState) {
        this.viewModel = portalServicePermissionsActions;
        this.owner = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) obj;
        // If the low two bits are 2 and the composer can skip, the call is skipped and nothing is
        // redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            FillElement modifier = androidx.compose.foundation.layout.i_2.a;
            String text = l1.e_2.a(2132017319, composer);
            ButtonStyle buttonStyle = ((ButtonStyleFactory) composer.w(AppTheme.LocalButtonStyles)).create(composer);
            // The group started here must be closed with end before the button is drawn.
            composer.J(-1564714208);
            PortalServicePermissionsActions actions = this.viewModel;
            boolean actionsChanged = composer.k(actions);
            ServicePermissionsUiState uiState = this.owner;
            // Non-short-circuit or, so both inputs are always checked with the composer.
            boolean invalid = actionsChanged | composer.k(uiState);
            Object remembered = composer.f();
            // Recreate the click handler only when its inputs changed.
            if (invalid || remembered == androidx.compose.runtime.b_2.a_2.a) {
                remembered = new ButtonClickAction(actions, uiState);
                composer.B(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.A();
            // The last two arguments are composer change and default masks.
            ButtonsKt.PrimaryButton(buttonStyle, modifier, text, null, false, onClick, composer, 48, 56);
        }
        return Unit.INSTANCE;
    }

    public final PortalServicePermissionsActions viewModel;
    public final ServicePermissionsUiState owner;
}
