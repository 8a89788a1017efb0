/*
 * Calls EldeTorPlantPasswordScreen with the view-model callbacks, click listener and actions
 * captured at construction, using the composer passed to invoke.
 */
package app.update.portal;

import app.viewmodel.ViewModelCallbacks;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.PlantPasswordClickListener;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.EldeTorPlantPasswordContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PasswordScreenLambda implements Function2 {
    public final PlantPasswordClickListener $state;
    public final EldeTorPlantPasswordActions $actions;
    public final ViewModelCallbacks $viewModelCallbacks;

    /**
     * The changed argument is accepted but not kept.
     */
    public PasswordScreenLambda(ViewModelCallbacks viewModelCallbacks,
                         PlantPasswordClickListener plantPasswordClickListener, EldeTorPlantPasswordActions eldeTorPlantPasswordActions, int changed) {
        this.$viewModelCallbacks = viewModelCallbacks;
        this.$state = plantPasswordClickListener;
        this.$actions = eldeTorPlantPasswordActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The caller's mask is ignored; updateChangedFlags(1) is sent instead, so the screen
        // receives the same flags on every invoke.
        EldeTorPlantPasswordContentKt.EldeTorPlantPasswordScreen(this.$viewModelCallbacks, this.$state, this.$actions, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
