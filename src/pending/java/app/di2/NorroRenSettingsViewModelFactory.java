package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.settings2.SettingsWrapper;

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsViewModel;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the rapid shutdown view model from a configuration passed by the caller; the repository
 * access comes through SettingsWrapper.
 */
public final class NorroRenSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // The configuration must be parameter 0; everything else is looked up in the scope.
        NorroRenConfiguration configuration = (NorroRenConfiguration) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", NorroRenConfiguration.class));
        return new NorroRenSettingsViewModel((ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), configuration, (SettingsWrapper) viewModel.get(Reflection.a(SettingsWrapper.class), null));
    }

}
