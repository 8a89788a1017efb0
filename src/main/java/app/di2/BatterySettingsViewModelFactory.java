/*
 * Creates a BatterySettingsViewModel inside a Koin scope. One String comes from the caller's
 * injection parameters and eight collaborators are looked up by type in the scope, each with no
 * qualifier. All lookups run when the view model is requested, so a missing definition for any of
 * them stops creation.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.holder2.AnswerHolder;

import app.navigation2.ScreenNavigator2;

import app.di.ServiceHolder;

import de.telnevio.domain.device_installation_universe.interactor.battery.GetBatteryUseCase;
import de.telnevio.domain.device_installation_universe.interactor.battery.PollBatteryLiveMeasurementsUseCase;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase;
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatterySettingsViewModel;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class BatterySettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // Parameter 0 must be a String, which the cast enforces; an empty holder makes elementAt
        // throw. The string is kept until every scope lookup has been done.
        String navArg = (String) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", String.class));
        // The string is passed as the last constructor argument, while most factories here pass
        // their parameter first, so a change to this constructor's parameter order has to be
        // mirrored in this call.
        return new BatterySettingsViewModel((ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (GetBatteryUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(GetBatteryUseCase.class), null, null), (PollBatteryLiveMeasurementsUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(PollBatteryLiveMeasurementsUseCase.class), null, null), (AnswerHolder) viewModel.get(Reflection.getOrCreateKotlinClass(AnswerHolder.class), null, null), (ObserveDeviceNameUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ObserveDeviceNameUseCase.class), null, null), (ObserveDeviceImageUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(ObserveDeviceImageUseCase.class), null, null), (ServiceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, null), navArg);
    }


}
