/*
 * Creates a NorroRenSettingsViewModel in a Koin scope from a NorroRenConfiguration passed as
 * parameter 0, resolving the navigator, the sheet handler and a SettingsWrapper from the scope.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.settings2.SettingsWrapper;

import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsViewModel;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class NorroRenSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // The configuration is read before any scope lookup, so a missing or mistyped parameter
        // stops creation without resolving any dependencies.
        NorroRenConfiguration configuration = (NorroRenConfiguration) parameters.elementAt(0, ClassReferenceHelper.classReference(viewModel, "$this$viewModel", parameters, "<destruct>", NorroRenConfiguration.class));
        // The configuration is the third constructor argument, between the sheet handler and the
        // SettingsWrapper. The SettingsWrapper exposes the NorroRenRepository it was built with.
        return new NorroRenSettingsViewModel((ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), configuration, (SettingsWrapper) viewModel.get(Reflection.getOrCreateKotlinClass(SettingsWrapper.class), null, null));
    }

}
