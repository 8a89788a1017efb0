/*
 * Restart callback for the service permissions section: it keeps the section item and actions and
 * redraws the section with them each time it is called with a composer.
 */
package ui.compose;

import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import uistate.ServicePermissionSection;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Restarts the composable with updated changed flags.
public final class PermissionsSection implements Function2 {

    /**
     * The changed value is not stored; the flags are fixed when the section is redrawn.
     */
    public PermissionsSection(ServicePermissionSection.Item item, PortalServicePermissionsActions portalServicePermissionsActions, int changed) {
        this.section = item;
        this.viewModel = portalServicePermissionsActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer comes in as the first argument; the second argument is not read.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Passes the stored item and actions unchanged, so a restart draws the values held since
        // construction.
        PortalServicePermissionsComposables.ServicePermissionsSection(section, viewModel, composer, flags);
        return Unit.INSTANCE;
    }

    public final ServicePermissionSection.Item section;
    public final PortalServicePermissionsActions viewModel;
}
