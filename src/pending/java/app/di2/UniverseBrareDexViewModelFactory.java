package app.di2;

import app.di3.ClassReferenceHelper;
import app.holder.ConfigHolderD;
import app.holder2.AnswerHolder;
import app.holder2.DocumentHolder;
import app.installer.wiring.SourceHolder;
import app.sheet.SheetStateHolder;
import tracking.CommissioningTracker;
import config.SessionHolder;
import de.telnevio.domain.device_installation_universe.entity.connection.DeviceConnectionConfig;
import de.telnevio.domain.device_installation_universe.interactor.device.CheckUniverseCommissioningRequirementsUseCase;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexViewModel;
import devicehandlers.DeviceConfigHandler;
import devicehandlers.DeviceEventHandler;
import devicehandlers.DeviceStateHandler;
import app.navigation2.ScreenNavigator2;
import connectionsetup.ConnectionInteractor;
import connectionsetup.ContextDataStore;
import connectionsetup.InstallationInteractor;
import connectionsetup.OverviewInteractor;
import connectionsetup.RequirementsInteractor;
import connectioncheck.ConnectionCheckInteractor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the connection overview view model. It takes two caller parameters and twenty-one scope
 * lookups.
 */
public final class UniverseBrareDexViewModelFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        xn.a_2 koinScope = (xn.a_2) obj;
        un.a_2 parametersHolder = (un.a_2) obj2;
        // Parameter position 0 must be the DeviceConnectionConfig and position 1 the
        // UniverseCommissioningMode, in that order. Every other argument is resolved from the
        // scope with a null second argument. The constructor is positional, so the cast types and
        // their sequence here must follow its signature exactly. When adding or removing a
        // dependency, change the constructor and this list together. The ConnectionInteractor is
        // the one from connectionsetup, not the domain ConnectionInteractor used by other
        // factories.
        return new UniverseBrareDexViewModel((DeviceConnectionConfig) parametersHolder.a(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", DeviceConnectionConfig.class)), (UniverseCommissioningMode) parametersHolder.a(1, Reflection.a(UniverseCommissioningMode.class)), (ScreenNavigator2) koinScope.b(Reflection.a(ScreenNavigator2.class), null), (SheetStateHandler) koinScope.b(Reflection.a(SheetStateHandler.class), null), (SheetStateHolder) koinScope.b(Reflection.a(SheetStateHolder.class), null), (ConfigHolderD) koinScope.b(Reflection.a(ConfigHolderD.class), null), (CheckUniverseCommissioningRequirementsUseCase) koinScope.b(Reflection.a(CheckUniverseCommissioningRequirementsUseCase.class), null), (OverviewInteractor) koinScope.b(Reflection.a(OverviewInteractor.class), null), (RequirementsInteractor) koinScope.b(Reflection.a(RequirementsInteractor.class), null), (SourceHolder) koinScope.b(Reflection.a(SourceHolder.class), null), (DocumentHolder) koinScope.b(Reflection.a(DocumentHolder.class), null), (ContextDataStore) koinScope.b(Reflection.a(ContextDataStore.class), null), (ConnectionInteractor) koinScope.b(Reflection.a(ConnectionInteractor.class), null), (InstallationInteractor) koinScope.b(Reflection.a(InstallationInteractor.class), null), (SessionHolder) koinScope.b(Reflection.a(SessionHolder.class), null), (CommissioningTracker) koinScope.b(Reflection.a(CommissioningTracker.class), null), (ObserveDeviceNameUseCase) koinScope.b(Reflection.a(ObserveDeviceNameUseCase.class), null), (ObserveDeviceImageUseCase) koinScope.b(Reflection.a(ObserveDeviceImageUseCase.class), null), (AnswerHolder) koinScope.b(Reflection.a(AnswerHolder.class), null), (ConnectionCheckInteractor) koinScope.b(Reflection.a(ConnectionCheckInteractor.class), null), (DeviceStateHandler) koinScope.b(Reflection.a(DeviceStateHandler.class), null), (DeviceConfigHandler) koinScope.b(Reflection.a(DeviceConfigHandler.class), null), (DeviceEventHandler) koinScope.b(Reflection.a(DeviceEventHandler.class), null));
    }
}
