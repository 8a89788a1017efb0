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

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the reactive power meta settings view model; the Meta part of the enriched configuration
 * is the only per-call input.
 */
public final class ReactivePowerMetaSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // This expects the Meta subtype specifically; passing a Core configuration fails the type
        // check.
        EnrichedReactivePowerConfiguration.Meta meta = (EnrichedReactivePowerConfiguration.Meta) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", EnrichedReactivePowerConfiguration.Meta.class));
        // The dependencies are shared with the Core factory except for DeviceModelWrapper and
        // ServiceHolder, which take the place of the core interactor; keep the two in step when
        // the gms combiners change.
        return new ReactivePowerMetaSettingsViewModel(meta, (SheetStateHolder) viewModel.get(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), (ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (DeviceModelWrapper) viewModel.get(Reflection.a(DeviceModelWrapper.class), null), (ServiceHolder) viewModel.get(Reflection.a(ServiceHolder.class), null), (SourceHolder) viewModel.get(Reflection.a(SourceHolder.class), null), (TorriLorFactorCombiner) viewModel.get(Reflection.a(TorriLorFactorCombiner.class), null), (RepositoryHolder) viewModel.get(Reflection.a(RepositoryHolder.class), null), (TorriLorFactorAbsQModeCombiner) viewModel.get(Reflection.a(TorriLorFactorAbsQModeCombiner.class), null), (ObserveDevicesForSupportedFeatureUseCase) viewModel.get(Reflection.a(ObserveDevicesForSupportedFeatureUseCase.class), null));
    }

}
