/*
 * One-argument callback that stores the Boolean it receives into the view model's
 * automaticUpdateEnabled flow, reaching the view model through the fragment held by the callbacks.
 */
package app.portal.screen;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleAutomaticUpdateAction implements Function1 {
    public final EldeTorSystemNameLocationCallbacks holder;

    public ToggleAutomaticUpdateAction(EldeTorSystemNameLocationCallbacks holder) {
        this.holder = holder;
    }

    public final Object invoke(Object obj) {
        Boolean bool = (Boolean)obj;
        // The result is discarded, but unboxing makes a null argument fail with
        // NullPointerException before any state is touched.
        bool.booleanValue();
        // The fragment's lazy view model is resolved on every call, not cached here.
        EldeTorSystemNameLocationViewModel viewModel = (EldeTorSystemNameLocationViewModel)((Lazy)this.holder.fragment.viewModelLazy).getValue();
        MutableStateFlow stateFlowImpl = viewModel.automaticUpdateEnabled;
        Object obj2;
        // The new value does not depend on the old one, so the retry loop just ends up setting the
        // flow to the given Boolean.
        do {
            obj2 = stateFlowImpl.getValue();
        } while(!stateFlowImpl.compareAndSet(obj2, bool));

        return Unit.INSTANCE;
    }
}
