/*
 * Restart callback for the whole service permissions screen: it keeps a UI state, the actions and
 * the view model actions, and each call with a composer redraws the screen with those three
 * values.
 */
package ui.compose;

import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsComposables;
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsViewModelActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uistate.ServicePermissionsUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Restarts the composable with updated changed flags.
public final class PortalPermissionsContent implements Function2 {

    /**
     * The changed value is not stored; invoke always passes a fixed flag value.
     */
    public PortalPermissionsContent(ServicePermissionsUiState uiState, PortalServicePermissionsActions portalServicePermissionsActions, PortalServicePermissionsViewModelActions portalServicePermissionsViewModelActions, int changed) {
        // The field named viewModel holds the UI state, and callbacks holds the actions.
        this.viewModel = uiState;
        this.callbacks = portalServicePermissionsActions;
        this.viewModelActions = portalServicePermissionsViewModelActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument is used.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The stored values are passed in the order UI state, actions, view model actions, then
        // the composer and flags.
        PortalServicePermissionsComposables.ServicePermissionsScreen(viewModel, callbacks, viewModelActions, composer, flags);
        return Unit.INSTANCE;
    }

    public final ServicePermissionsUiState viewModel;
    public final PortalServicePermissionsActions callbacks;
    public final PortalServicePermissionsViewModelActions viewModelActions;
}
