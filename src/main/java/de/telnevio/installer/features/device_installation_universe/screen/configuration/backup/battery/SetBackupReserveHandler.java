/*
 * A Function1 that takes a reserve value and stores it as BackupReserveSettings, with the flag set
 * to true, through the energy manager's repository. The resulting Flow goes to the view model's
 * set-backup-reserve sheet handler first, and the view model's navigation handler is passed to
 * onResult as the callback.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery;

import de.telnevio.apps.android.core.extensions.AppResultExtensionsKt;
import kotlinx.coroutines.flow.Flow;

import app.energy2.BackupReserveSettings;

import kotlin.jvm.functions.Function1;


public final class SetBackupReserveHandler implements Function1 {
    public final CalroNorReserveViewModel viewModel;

    public SetBackupReserveHandler(CalroNorReserveViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object boxedReserve) {
        // The argument must be a boxed Integer; a null argument makes the unboxing throw, and any
        // other type fails the cast.
        int reserve = (Integer) boxedReserve;
        CalroNorReserveViewModel viewModel = this.viewModel;
        BackupReserveSettings settings = new BackupReserveSettings(reserve, true);
        Flow result = viewModel.getEnergyManager().repository.setBackupReserve(settings);
        return AppResultExtensionsKt.onResult(viewModel.handleSetBackupReserveSheetWithResult(result),
                viewModel::handleNavigationWithResult);
    }
}
