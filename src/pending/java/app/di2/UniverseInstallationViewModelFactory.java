/*
 * Produces a UniverseInstallationViewModel from a Koin scope and one caller value. invoke reads
 * the commissioning mode by position, resolves the other constructor arguments from the scope by
 * class and evaluates them left to right into a new instance on each call. No state is kept
 * between calls.
 */
package app.di2;

import app.di3.ClassReferenceHelper;
import app.holder.ConfigHolderA;
import app.holder.ConfigHolderB;
import app.holder.UnitSuspendRunner;
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionInteractor;
import de.telnevio.installer.features.device_installation_universe.UniverseInstallationViewModel;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import app.navigation2.ScreenNavigator2;
import connectionsetup.InstallationInteractor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the installation view model. The mode comes from parameter position 0, and eight
 * dependencies come from the scope.
 */
public final class UniverseInstallationViewModelFactory implements Function2 {
    /**
     * As in the other raw Function2 factories, the scope must be the first argument and the
     * parameters the second, or the casts below throw.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // SavedStateHandle is resolved from this scope like every other dependency, with no
        // qualifier and no parameters. A scope without a SavedStateHandle definition therefore
        // fails the whole creation.
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        // Only parameter position 0 is read, and any further values are ignored. A missing mode
        // fails before the eight scope lookups run, because constructor arguments are evaluated
        // left to right.
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        // The ConnectionInteractor here is the domain one, and the InstallationInteractor is from
        // connectionsetup. Keep these argument positions aligned with the constructor.
        return new UniverseInstallationViewModel((UniverseCommissioningMode) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class)), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (ConfigHolderB) koinScope.get(Reflection.getOrCreateKotlinClass(ConfigHolderB.class), null, null), (UnitSuspendRunner) koinScope.get(Reflection.getOrCreateKotlinClass(UnitSuspendRunner.class), null, null), (ConfigHolderA) koinScope.get(Reflection.getOrCreateKotlinClass(ConfigHolderA.class), null, null), (ConnectionInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(ConnectionInteractor.class), null, null), (InstallationInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(InstallationInteractor.class), null, null), (androidx.lifecycle.SavedStateHandle) koinScope.get(Reflection.getOrCreateKotlinClass(androidx.lifecycle.SavedStateHandle.class), null, null));
    }
}
