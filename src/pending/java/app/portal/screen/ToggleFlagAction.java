/*
 * One-argument callback that writes the received Boolean into the view model's flagEnabled flow,
 * getting the view model from the fragment behind the callbacks holder.
 */
package app.portal.screen;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleFlagAction implements Function1 {
    public final EldeTorSystemNameLocationCallbacks holder;

    public ToggleFlagAction(EldeTorSystemNameLocationCallbacks holder) {
        this.holder = holder;
    }

    public final Object invoke(Object obj) {
        Boolean bool = (Boolean)obj;
        // Unboxing here throws on a null argument before the flow is written.
        bool.booleanValue();
        EldeTorSystemNameLocationViewModel viewModel = (EldeTorSystemNameLocationViewModel)((Lazy)this.holder.fragment.viewModelLazy).getValue();
        MutableStateFlow stateFlowImpl = viewModel.flagEnabled;
        Object obj2;
        // The loop retries until the given Boolean is stored, whatever the previous value was, so
        // it acts as a plain set.
        do {
            obj2 = stateFlowImpl.getValue();
        } while(!stateFlowImpl.compareAndSet(obj2, bool));

        return Unit.INSTANCE;
    }
}
