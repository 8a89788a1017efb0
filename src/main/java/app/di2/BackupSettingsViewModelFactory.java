/*
 * Serves as a Koin definition function with two behaviours, chosen by the kind given at
 * construction. Kind 0 builds a BackupSettingsViewModel from the BackupSettingsNavArgs in
 * parameter 0 plus eight dependencies resolved from the scope. Any other kind treats the two
 * arguments as a String and a Boolean and returns Unit. Both paths share one invoke signature, so
 * each instance must be called with the argument types of its own kind.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.repository2.SettingsHolder;

import backuptype.SetBackupTypeUseCase;

import batteryreserve.BatteryReserveUseCase;

import app.session3.CommissioningTracker;

import de.telnevio.domain.device_installation_universe.interactor.energymanagment.CheckBackupReserveSupportedUseCase;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsNavArgs;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.BackupSettingsViewModel;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class BackupSettingsViewModelFactory implements Function2 {
    /**
     * Picks the branch in invoke and is set once in the constructor; 0 builds the view model, and
     * every other value takes the String and Boolean path.
     */
    public final int kind;

    public BackupSettingsViewModelFactory(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Scope viewModel = (Scope) p1;
                ParametersHolder parameters = (ParametersHolder) p2;
                // Reads the navigation arguments from index 0, here with the class reference from
                // checkAndGetKClass; the cast rejects any other type, and an empty holder makes
                // elementAt throw.
                BackupSettingsNavArgs navArgs = (BackupSettingsNavArgs) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", BackupSettingsNavArgs.class));
                // The eight remaining constructor arguments are resolved by type with no
                // qualifier; their order has to match the BackupSettingsViewModel constructor
                // exactly.
                return new BackupSettingsViewModel(navArgs, (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (BatteryReserveUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(BatteryReserveUseCase.class), null, null), (SettingsHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null), (SetBackupTypeUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(SetBackupTypeUseCase.class), null, null), (CommissioningTracker) viewModel.get(Reflection.getOrCreateKotlinClass(CommissioningTracker.class), null, null), (CheckBackupReserveSupportedUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(CheckBackupReserveSupportedUseCase.class), null, null));
            default:
                // Casting p1 to String and unboxing p2 throw on other types or on a null Boolean;
                // after that the branch returns Unit.
                String van4Password = (String) p1;
                ((Boolean) p2).booleanValue();
                return Unit.INSTANCE;
        }
    }


}
