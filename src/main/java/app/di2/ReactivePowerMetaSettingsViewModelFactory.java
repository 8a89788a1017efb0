/*
 * Builds a ReactivePowerMetaSettingsViewModel for a Koin scope from the Meta type of
 * EnrichedReactivePowerConfiguration, passed as parameter 0, and ten dependencies resolved from
 * the scope by type. Compared with the Core factory, it resolves a DeviceModelWrapper and a
 * ServiceHolder instead of ReactivePowerSourceHolder. It shares SourceHolder, both combiners,
 * RepositoryHolder and the feature observer with that factory.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.device.model.DeviceModelWrapper;
import app.di.ServiceHolder;

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsViewModel;

import gms.SourceHolder;
import gms.TorriLorFactorCombiner;
import gms.absq.usecase.RepositoryHolder;
import gms.absq.usecase.TorriLorFactorAbsQModeCombiner;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ReactivePowerMetaSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // The parameter must be of the nested Meta type; any other value fails the cast, and
        // elementAt throws if no parameter was supplied.
        EnrichedReactivePowerConfiguration.Meta meta = (EnrichedReactivePowerConfiguration.Meta) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", EnrichedReactivePowerConfiguration.Meta.class));
        // Dependencies are looked up one after another in argument order, each without a
        // qualifier, so every type needs an unqualified definition visible from this scope; if one
        // is missing, resolution throws and no view model is created.
        return new ReactivePowerMetaSettingsViewModel(meta, (SheetStateHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (DeviceModelWrapper) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceModelWrapper.class), null, null), (ServiceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, null), (SourceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SourceHolder.class), null, null), (TorriLorFactorCombiner) viewModel.get(Reflection.getOrCreateKotlinClass(TorriLorFactorCombiner.class), null, null), (RepositoryHolder) viewModel.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null), (TorriLorFactorAbsQModeCombiner) viewModel.get(Reflection.getOrCreateKotlinClass(TorriLorFactorAbsQModeCombiner.class), null, null), (ObserveDevicesForSupportedFeatureUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ObserveDevicesForSupportedFeatureUseCase.class), null, null));
    }

}
