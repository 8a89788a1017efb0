/*
 * A Compose lambda object that draws the full CalroNorReserveScreen from a captured view model,
 * state and retry callbacks. Every value comes from the constructor and never changes afterwards,
 * so each invocation draws the screen with the same inputs. invoke casts its first argument to
 * Composer and returns Unit, as the untyped Function2 requires.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveRetryActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import viewmodel.BackupBatteryReserveViewModel;

public final class CalroNorContent implements Function2 {
    public final BackupBatteryReserveViewModel viewModel;
    public final CalroNorReserveActions state;
    public final CalroNorReserveRetryActions callbacks;

    /**
     * The trailing int parameter is never stored or read.
     */
    public CalroNorContent(BackupBatteryReserveViewModel viewModel, CalroNorReserveActions homeLiveData, CalroNorReserveRetryActions calroNorCallbacks, int i) {
        this.viewModel = viewModel;
        this.state = homeLiveData;
        this.callbacks = calroNorCallbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        CalroNorReserveActions state = this.state;
        // The order of the arguments matters: view model, state, then callbacks, followed by the
        // Composer and a flag from updateChangedFlags(1) that takes the place of the caller's
        // changed mask.
        CalroNorReserveScreenKt.CalroNorReserveScreen(viewModel, state, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
