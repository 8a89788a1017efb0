/*
 * Sets the boolean flag of the automaticUpdateLocal entry in the permissions view model's
 * configurationState, reached through the fragment's Lazy. It loops on read, copy and
 * compareAndSet, so an update made by another writer between the read and the write causes a retry
 * instead of being overwritten.
 */
package ui.compose;

import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsViewModel;

import app.portal2.PortalServicePermissionsConfiguration;
import app.portal2.PortalServicePermissionsItemState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetServicePermissionFlag implements Function1 {

    public SetServicePermissionFlag(PortalServicePermissionsActions portalServicePermissionsActions) {
        this.viewModel = portalServicePermissionsActions;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or the unboxing throws.
        final boolean booleanValue = ((Boolean) obj).booleanValue();
        MutableStateFlow stateFlow = ((PortalServicePermissionsViewModel) ((Lazy) this.viewModel.fragment.viewModelLazy).getValue()).configurationState;
        Object value;
        PortalServicePermissionsConfiguration configuration;
        PortalServicePermissionsItemState itemState;
        do {
            value = stateFlow.getValue();
            configuration = (PortalServicePermissionsConfiguration) value;
            // The replacement keeps the current enabled value and puts the argument first. For
            // example, (true, enabled false) called with false becomes (false, false).
            itemState = configuration.automaticUpdateLocal;
            // Mask 3 keeps the first two properties and replaces the third.
        } while (!stateFlow.compareAndSet(value, PortalServicePermissionsConfiguration.copy$default(configuration, null, null, new PortalServicePermissionsItemState(booleanValue, itemState.enabled), 3)));
        return Unit.INSTANCE;
    }

    public final PortalServicePermissionsActions viewModel;
}
