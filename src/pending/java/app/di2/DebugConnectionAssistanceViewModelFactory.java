/*
 * Builds a new DebugConnectionAssistanceViewModel each time Koin calls this function with a scope
 * and the caller's parameters. One value comes from those parameters, and every other constructor
 * argument is looked up in the scope.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.di3.ClassReferenceHelper;
import app.holder.ConfigHolderD;
import app.navigation2.ScreenNavigator2;
import app.session3.LocalDeviceTracker;
import app.sheet.SheetStateHolder;
import config.ConfigHolder;
import de.telnevio.domain.device_installation_universe.interactor.commissioningsupport.CheckCommissioningSupportedUseCase;
import de.telnevio.domain.device_installation_universe.interactor.connection.ConnectionAssistant;
import de.telnevio.domain.device_installation_universe.interactor.device.SetDevicesUseCase;
import de.telnevio.domain.device_installation_universe.interactor.localdevice.SetLocalDeviceConfigUseCase;
import de.telnevio.domain.tracking.interactor.TrackEventOncePerHistoryUseCase;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceViewModel;
import devices.DeviceListRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Koin view model definition for DebugConnectionAssistanceViewModel.
 */
public final class DebugConnectionAssistanceViewModelFactory implements Function2 {
    /**
     * Function2 is used raw here, so both arguments arrive as Object. The casts below assume Koin
     * passes the scope first and the parameters second; any other argument type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object $this$viewModel, Object it) {
        // This is the scope the view model is requested from. Every scope.get call below resolves
        // against it, so the definitions visible from this scope decide which instances are
        // injected.
        Scope scope = (Scope) $this$viewModel;
        // This holds the values given where the view model is requested. Only index 0 is read, so
        // any extra parameters are ignored.
        ParametersHolder parametersHolder = (ParametersHolder) it;
        // The commissioning mode is never looked up in the scope. The caller must pass it as
        // parameter 0.
        UniverseCommissioningMode universeCommissioningMode = (UniverseCommissioningMode) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(scope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class));
        // Argument order must match the view model constructor. The twelve other dependencies are
        // each resolved from the scope without a qualifier. Java evaluates arguments left to
        // right, so they are resolved in exactly this order.
        return new DebugConnectionAssistanceViewModel(universeCommissioningMode, (SheetStateHandler) scope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (SheetStateHolder) scope.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (ScreenNavigator2) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (ConfigHolder) scope.get(Reflection.getOrCreateKotlinClass(ConfigHolder.class), null, null), (ConnectionAssistant) scope.get(Reflection.getOrCreateKotlinClass(ConnectionAssistant.class), null, null), (ConfigHolderD) scope.get(Reflection.getOrCreateKotlinClass(ConfigHolderD.class), null, null), (SetLocalDeviceConfigUseCase) scope.get(Reflection.getOrCreateKotlinClass(SetLocalDeviceConfigUseCase.class), null, null), (LocalDeviceTracker) scope.get(Reflection.getOrCreateKotlinClass(LocalDeviceTracker.class), null, null), (CheckCommissioningSupportedUseCase) scope.get(Reflection.getOrCreateKotlinClass(CheckCommissioningSupportedUseCase.class), null, null), (DeviceListRepository) scope.get(Reflection.getOrCreateKotlinClass(DeviceListRepository.class), null, null), (SetDevicesUseCase) scope.get(Reflection.getOrCreateKotlinClass(SetDevicesUseCase.class), null, null), (TrackEventOncePerHistoryUseCase) scope.get(Reflection.getOrCreateKotlinClass(TrackEventOncePerHistoryUseCase.class), null, null));
    }
}
