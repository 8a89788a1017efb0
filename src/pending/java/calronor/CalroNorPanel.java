/*
 * A Compose lambda object that draws CalroNorReserveContent from a view model, state and modifier
 * captured at construction. It is like the screen wrapper, except that it takes a modifier in
 * place of the retry callbacks. invoke casts its first argument to Composer and returns Unit.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import viewmodel.BackupBatteryReserveViewModel;

public final class CalroNorPanel implements Function2 {
    public final BackupBatteryReserveViewModel viewModel;
    public final CalroNorReserveActions state;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The final int parameter is accepted but is never stored.
     */
    public CalroNorPanel(BackupBatteryReserveViewModel viewModel, CalroNorReserveActions homeLiveData, androidx.compose.ui.Modifier composeModifier, int i) {
        this.viewModel = viewModel;
        this.state = homeLiveData;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The order of the arguments matters: view model, state, modifier, then the Composer and
        // the flag value from updateChangedFlags(1) in place of the caller's mask.
        CalroNorReserveScreenKt.CalroNorReserveContent(viewModel, state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
