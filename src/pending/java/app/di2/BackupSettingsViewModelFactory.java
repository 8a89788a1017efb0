package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.repository2.ProfileHolder;
import app.repository2.SettingsHolder;

import backupoptions.BackupOptionsSource;

import backupsettings.BackupSettingsSource;

import commissioning.CommissioningTracker;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsNavArgs;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsViewModel;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * kind picks the lambda: 0 builds the backup settings view model, and any other value runs a
 * callback that does nothing.
 */
public final class BackupSettingsViewModelFactory implements Function2 {
    public final int kind;

    public BackupSettingsViewModelFactory(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                KoinScope viewModel = (KoinScope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                // BackupSettingsNavArgs comes from the call parameters and is not resolved from
                // the scope, so each screen instance gets its own.
                BackupSettingsNavArgs navArgs = (BackupSettingsNavArgs) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", BackupSettingsNavArgs.class));
                return new BackupSettingsViewModel(navArgs, (ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (SheetStateHolder) viewModel.get(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), (BackupSettingsSource) viewModel.get(Reflection.a(BackupSettingsSource.class), null), (SettingsHolder) viewModel.get(Reflection.a(SettingsHolder.class), null), (BackupOptionsSource) viewModel.get(Reflection.a(BackupOptionsSource.class), null), (CommissioningTracker) viewModel.get(Reflection.a(CommissioningTracker.class), null), (ProfileHolder) viewModel.get(Reflection.a(ProfileHolder.class), null));
            default:
                // The other branch only casts its inputs, and a wrong type throws here; the
                // password and flag are discarded, and it returns Unit.
                String van4Password = (String) p1;
                ((Boolean) p2).booleanValue();
                return Unit.INSTANCE;
        }
    }


}
