/*
 * Constructs a ReactivePowerCoreSettingsViewModel inside a Koin scope. The caller provides the
 * nested Core type of EnrichedReactivePowerConfiguration as parameter 0. Nine further dependencies
 * are resolved by type from the scope: the sheet objects, the navigator, two source holders, two
 * factor combiners, a repository holder and the device-feature observer. It mirrors the Meta
 * factory, which takes the Meta type and a partly different set of dependencies.
 */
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

import settings.ReactivePowerSourceHolder;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ReactivePowerCoreSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // Only a value of the nested Core type passes this cast; anything else throws a
        // ClassCastException, so the caller must use the factory that matches the configuration it
        // holds.
        EnrichedReactivePowerConfiguration.Core core = (EnrichedReactivePowerConfiguration.Core) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", EnrichedReactivePowerConfiguration.Core.class));
        // Arguments after the configuration: sheet state holder, sheet handler, navigator,
        // ReactivePowerSourceHolder, SourceHolder, the two combiners, RepositoryHolder and the
        // feature observer, all resolved with a null qualifier.
        return new ReactivePowerCoreSettingsViewModel(core, (SheetStateHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (ReactivePowerSourceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(ReactivePowerSourceHolder.class), null, null), (SourceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SourceHolder.class), null, null), (TorriLorFactorCombiner) viewModel.get(Reflection.getOrCreateKotlinClass(TorriLorFactorCombiner.class), null, null), (RepositoryHolder) viewModel.get(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), null, null), (TorriLorFactorAbsQModeCombiner) viewModel.get(Reflection.getOrCreateKotlinClass(TorriLorFactorAbsQModeCombiner.class), null, null), (ObserveDevicesForSupportedFeatureUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ObserveDevicesForSupportedFeatureUseCase.class), null, null));
    }

}
