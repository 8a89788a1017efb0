package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerConfiguration;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsViewModel;

import gms.SourceHolder;
import gms.TorriLorFactorCombiner;
import gms.absq.usecase.RepositoryHolder;
import gms.absq.usecase.TorriLorFactorAbsQModeCombiner;

import reactivepowercore.ReactivePowerCoreInteractor;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the reactive power core settings view model from the Core part of the enriched
 * configuration.
 */
public final class ReactivePowerCoreSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // This expects the Core subtype; a Meta configuration is rejected by the type check.
        EnrichedReactivePowerConfiguration.Core core = (EnrichedReactivePowerConfiguration.Core) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", EnrichedReactivePowerConfiguration.Core.class));
        // The order matches the constructor; the interactor sits after the navigator and before
        // the gms sources and combiners.
        return new ReactivePowerCoreSettingsViewModel(core, (SheetStateHolder) viewModel.get(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), (ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (ReactivePowerCoreInteractor) viewModel.get(Reflection.a(ReactivePowerCoreInteractor.class), null), (SourceHolder) viewModel.get(Reflection.a(SourceHolder.class), null), (TorriLorFactorCombiner) viewModel.get(Reflection.a(TorriLorFactorCombiner.class), null), (RepositoryHolder) viewModel.get(Reflection.a(RepositoryHolder.class), null), (TorriLorFactorAbsQModeCombiner) viewModel.get(Reflection.a(TorriLorFactorAbsQModeCombiner.class), null), (ObserveDevicesForSupportedFeatureUseCase) viewModel.get(Reflection.a(ObserveDevicesForSupportedFeatureUseCase.class), null));
    }

}
