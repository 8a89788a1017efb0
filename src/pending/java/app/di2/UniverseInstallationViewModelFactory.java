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
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // The ConnectionInteractor here is the domain one, and the InstallationInteractor is from
        // connectionsetup. Keep these argument positions aligned with the constructor.
        return new UniverseInstallationViewModel((UniverseCommissioningMode) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class)), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (ConfigHolderB) koinScope.b(Reflection.a(ConfigHolderB.class), null), (UnitSuspendRunner) koinScope.b(Reflection.a(UnitSuspendRunner.class), null), (ConfigHolderA) koinScope.b(Reflection.a(ConfigHolderA.class), null), (ConnectionInteractor) koinScope.b(Reflection.a(ConnectionInteractor.class), null), (InstallationInteractor) koinScope.b(Reflection.a(InstallationInteractor.class), null), (androidx.lifecycle.G_2) koinScope.b(Reflection.a(androidx.lifecycle.G_2.class), null));
    }
}
