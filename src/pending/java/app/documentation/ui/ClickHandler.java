/*
 * A single Function1 that serves two unrelated callbacks, chosen by kind at construction. Kind 0
 * needs a ListItemCallbacks target and an Integer argument; any other kind needs a
 * PortalServicePermissionsActions target and a Boolean argument. A mismatched target or argument
 * type throws ClassCastException.
 */
package app.documentation.ui;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsViewModel;

import app.portal2.PortalServicePermissionsConfiguration;
import app.portal2.PortalServicePermissionsItemState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Callback whose behaviour is chosen by {@link #kind}: 0 forwards a row click of
 * {@link ListItemCallbacks}, any other value stores a toggled portal permission in
 * {@link PortalServicePermissionsViewModel}.
 */
public final class ClickHandler implements Function1<Object, Unit> {
	public final int kind;
	
	@NonNull
	public final Object target;
	
	public ClickHandler(@NonNull Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	@NonNull
	public final Unit invoke(@NonNull Object obj) {
		Object safeTarget = this.target;
		switch (kind) {
			case 0: {
				// The position is unboxed for the list lookup, but the original Integer is passed
				// on to the callback.
				Integer boxed = (Integer) obj;
				int it = boxed;
				ListItemCallbacks local = (ListItemCallbacks) safeTarget;
				
				DocumentOpenHandler onOpen = local.onOpen;
				// With no open callback set, nothing is looked up and nothing happens.
				if (onOpen != null) {
					onOpen.invoke(local.items.get(it), boxed);
				}
				
				return Unit.INSTANCE;
			}
			default: {
				boolean granted = ((Boolean) obj).booleanValue();
				
				PortalServicePermissionsActions actions =
						(PortalServicePermissionsActions) safeTarget;
				
				PortalServicePermissionsViewModel viewModel =
						((PortalServicePermissionsViewModel)
								((Lazy) actions.fragment.viewModelDelegate).getValue());
				
				MutableStateFlow
						stateFlowImpl =
						viewModel.uiState;
				
				Object current;
				Object oldValue;
				PortalServicePermissionsConfiguration config;
				PortalServicePermissionsItemState currentPortalSync;
				// Retry until the state is replaced atomically.
				do {
					// Each pass rereads the current configuration, so a concurrent update is not
					// lost; if the value changed before compareAndSet, the loop retries with the
					// newer value.
					oldValue = current = stateFlowImpl.getValue();
					
					config = (PortalServicePermissionsConfiguration) current;
					// The replacement is a copy whose portalSync carries the new granted flag
					// while keeping the old isSupported value.
					currentPortalSync = config.portalSync;
				} while (
						!
								stateFlowImpl.compareAndSet(
										oldValue,
										PortalServicePermissionsConfiguration.copy(
												config,
												new PortalServicePermissionsItemState(
														granted,
														currentPortalSync.isSupported
												),
												null,
												null,
												6
										)
								)
				);
				
				// After the permission is stored, a second compare-and-set loop sets promptVisible
				// to false.
				do {
					stateFlowImpl = viewModel.promptVisible;
					
					oldValue = current = stateFlowImpl.getValue();
				} while (
						!
								stateFlowImpl.compareAndSet(
										oldValue,
										Boolean.FALSE
								)
				);
				
				return Unit.INSTANCE;
			}
		}
	}
}
