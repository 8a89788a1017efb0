/*
 * Supplies a GarvaVoSettingsViewModel to a Koin scope. The EnrichedGarvaVoConfig comes from the
 * caller's injection parameters, and the six other constructor arguments are resolved by type from
 * the same scope at the moment the view model is requested.
 */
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

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class GarvaVoSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // A value of another class at index 0 fails this cast with a ClassCastException, and an
        // empty holder makes elementAt throw, so no scope lookup happens in either case.
        EnrichedGarvaVoConfig config = (EnrichedGarvaVoConfig) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", EnrichedGarvaVoConfig.class));
        // Here the sheet state holder comes before the sheet handler and the navigator, unlike the
        // Afci and battery factories, so argument order must be checked against this constructor
        // itself.
        return new GarvaVoSettingsViewModel(config, (SheetStateHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SetGarvaVoModeUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(SetGarvaVoModeUseCase.class), null, null), (ObserveDevicesForSupportedFeatureUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ObserveDevicesForSupportedFeatureUseCase.class), null, null), (ServiceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, null));
    }

}
