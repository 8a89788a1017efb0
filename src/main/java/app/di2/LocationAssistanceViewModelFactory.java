/*
 * Koin view-model definition for LocationAssistanceViewModel. The commissioning mode comes from
 * the first call parameter, and the navigator, sheet-state handler and location-update use case
 * are resolved from the scope by class. Each invocation builds a new view model.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.di3.ClassReferenceHelper;
import usecase.UpdateLocationUseCase;
import app.navigation2.ScreenNavigator2;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.location.assistance.LocationAssistanceViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class LocationAssistanceViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object $this$viewModel, Object it) {
        Scope scope = (Scope) $this$viewModel;
        ParametersHolder parametersHolder = (ParametersHolder) it;
        // Callers must pass the mode at index 0, typed by the class reference built here.
        UniverseCommissioningMode universeCommissioningMode = (UniverseCommissioningMode) parametersHolder.elementAt(0, ClassReferenceHelper.classReference(scope, "$this$viewModel", parametersHolder, "<destruct>", UniverseCommissioningMode.class));
        // The mode goes last in the constructor call, after the three dependencies resolved from
        // the scope.
        return new LocationAssistanceViewModel((ScreenNavigator2) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHandler) scope.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (UpdateLocationUseCase) scope.get(Reflection.getOrCreateKotlinClass(UpdateLocationUseCase.class), null, null), universeCommissioningMode);
    }
}
