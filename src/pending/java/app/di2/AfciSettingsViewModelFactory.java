package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsViewModel;

import devicestate.DeviceStateObserver;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the AFCI settings view model; the configuration comes first, ahead of the scoped
 * dependencies.
 */
public final class AfciSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // A parameter of any other type fails inside the lookup helper rather than at the
        // constructor.
        AfciConfiguration configuration = (AfciConfiguration) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", AfciConfiguration.class));
        return new AfciSettingsViewModel(configuration, (ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (SheetStateHolder) viewModel.get(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), (DeviceStateObserver) viewModel.get(Reflection.a(DeviceStateObserver.class), null));
    }
}
