/*
 * Builds an AfciSettingsViewModel for a Koin scope: the caller passes the AfciConfiguration as
 * injection parameter 0, and the navigator, both sheet state objects and the device state observer
 * are resolved from the same scope each time a view model is requested.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsViewModel;

import devicestate.DeviceStateObserver;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class AfciSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // Index 0 and a class reference from ClassReferenceHelper go to elementAt, and the Java
        // cast enforces the type; an empty holder makes elementAt throw, and a value of another
        // class fails the cast before any dependency is looked up.
        AfciConfiguration configuration = (AfciConfiguration) parameters.elementAt(0, ClassReferenceHelper.classReference(viewModel, "$this$viewModel", parameters, "<destruct>", AfciConfiguration.class));
        // Each get passes a null qualifier and null parameters, so the scope's unqualified
        // definition of each type is used; the argument order must match the view model
        // constructor.
        return new AfciSettingsViewModel(configuration, (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (DeviceStateObserver) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceStateObserver.class), null, null));
    }
}
