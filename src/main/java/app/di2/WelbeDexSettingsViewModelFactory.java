/*
 * Creates a WelbeDexSettingsViewModel in a Koin scope from a Boolean flag passed as parameter 0,
 * together with the navigator, both sheet objects and the device and network holders resolved from
 * the scope.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.repository2.DeviceHolder;
import app.repository2.NetworkHolder;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsViewModel;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class WelbeDexSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // The Boolean is unboxed at once, so a null at index 0 throws a NullPointerException here,
        // unlike factories that pass their boxed parameter straight through.
        boolean booleanValue = ((Boolean) parameters.elementAt(0, ClassReferenceHelper.classReference(viewModel, "$this$viewModel", parameters, "<destruct>", Boolean.class))).booleanValue();
        // The flag is the first constructor argument, and in this constructor the sheet handler
        // comes before the sheet state holder.
        return new WelbeDexSettingsViewModel(booleanValue, (ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), (SheetStateHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (DeviceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceHolder.class), null, null), (NetworkHolder) viewModel.get(Reflection.getOrCreateKotlinClass(NetworkHolder.class), null, null));
    }

}
