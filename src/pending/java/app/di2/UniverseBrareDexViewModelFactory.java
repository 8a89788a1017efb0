/*
 * Builds a UniverseBrareDexViewModel from a Koin scope and two values passed by the caller. invoke
 * does all the work: it casts the untyped Function2 arguments, reads the connection config and the
 * mode from the parameters by position, resolves every further constructor argument from the scope
 * by class and passes them all positionally to a new instance. The factory has no fields, so
 * separate calls share nothing, and each call builds its own view model. Shared objects come in
 * only through whatever instances the scope returns.
 */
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
    /**
     * The raw Function2 fixes the argument order: scope first, parameters second. If the two are
     * swapped, the first cast throws ClassCastException before anything is resolved.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each scope lookup resolves its type by class alone, and none of the caller's parameters
        // are forwarded to it. Any dependency defined to take parameters of its own therefore
        // receives none here.
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) obj;
        // Java evaluates constructor arguments left to right. The reads at positions 0 and 1
        // therefore run before any scope lookup, so a caller that supplies only one value fails
        // before any dependency is created. A lookup that fails partway through, for example at
        // DeviceStateHandler, leaves the earlier lookups already resolved with no view model
        // built. Values after position 1 are ignored.
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        // Parameter position 0 must be the DeviceConnectionConfig and position 1 the
        // UniverseCommissioningMode, in that order. Every other argument is resolved from the
        // scope with a null second argument. The constructor is positional, so the cast types and
        // their sequence here must follow its signature exactly. When adding or removing a
        // dependency, change the constructor and this list together. The ConnectionInteractor is
        // the one from connectionsetup, not the domain ConnectionInteractor used by other
        // factories.
        return new UniverseBrareDexViewModel((DeviceConnectionConfig) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(koinScope, "$this$viewModel", parametersHolder, "<destruct>", DeviceConnectionConfig.class)), (UniverseCommissioningMode) parametersHolder.elementAt(1, Reflection.getOrCreateKotlinClass(UniverseCommissioningMode.class)), (ScreenNavigator2) koinScope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (SheetStateHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (ConfigHolderD) koinScope.get(Reflection.getOrCreateKotlinClass(ConfigHolderD.class), null, null), (CheckUniverseCommissioningRequirementsUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(CheckUniverseCommissioningRequirementsUseCase.class), null, null), (OverviewInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(OverviewInteractor.class), null, null), (RequirementsInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(RequirementsInteractor.class), null, null), (SourceHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SourceHolder.class), null, null), (DocumentHolder) koinScope.get(Reflection.getOrCreateKotlinClass(DocumentHolder.class), null, null), (ContextDataStore) koinScope.get(Reflection.getOrCreateKotlinClass(ContextDataStore.class), null, null), (ConnectionInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(ConnectionInteractor.class), null, null), (InstallationInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(InstallationInteractor.class), null, null), (SessionHolder) koinScope.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null), (CommissioningTracker) koinScope.get(Reflection.getOrCreateKotlinClass(CommissioningTracker.class), null, null), (ObserveDeviceNameUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(ObserveDeviceNameUseCase.class), null, null), (ObserveDeviceImageUseCase) koinScope.get(Reflection.getOrCreateKotlinClass(ObserveDeviceImageUseCase.class), null, null), (AnswerHolder) koinScope.get(Reflection.getOrCreateKotlinClass(AnswerHolder.class), null, null), (ConnectionCheckInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(ConnectionCheckInteractor.class), null, null), (DeviceStateHandler) koinScope.get(Reflection.getOrCreateKotlinClass(DeviceStateHandler.class), null, null), (DeviceConfigHandler) koinScope.get(Reflection.getOrCreateKotlinClass(DeviceConfigHandler.class), null, null), (DeviceEventHandler) koinScope.get(Reflection.getOrCreateKotlinClass(DeviceEventHandler.class), null, null));
    }
}
