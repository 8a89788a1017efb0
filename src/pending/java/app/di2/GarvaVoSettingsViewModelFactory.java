package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.di.ServiceHolder;

import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoConfig;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase;
import de.telnevio.domain.device_installation_universe.interactor.gms.activepower.fallback.SetGarvaVoModeUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsViewModel;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the active power fallback settings view model; the enriched config comes from the caller
 * and the use cases come from the scope.
 */
public final class GarvaVoSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // The config is the first parameter; with no parameters supplied, the lookup fails.
        EnrichedGarvaVoConfig config = (EnrichedGarvaVoConfig) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", EnrichedGarvaVoConfig.class));
        // ServiceHolder is the last argument, after the device observer use case.
        return new GarvaVoSettingsViewModel(config, (SheetStateHolder) viewModel.get(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), (ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (SetGarvaVoModeUseCase) viewModel.get(Reflection.a(SetGarvaVoModeUseCase.class), null), (ObserveDevicesForSupportedFeatureUseCase) viewModel.get(Reflection.a(ObserveDevicesForSupportedFeatureUseCase.class), null), (ServiceHolder) viewModel.get(Reflection.a(ServiceHolder.class), null));
    }

}
