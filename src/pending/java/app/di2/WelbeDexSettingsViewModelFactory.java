package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.repository2.DeviceHolder;
import app.repository2.NetworkHolder;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.welbedex.WelbeDexSettingsViewModel;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the energy management view model from a single Boolean parameter.
 */
public final class WelbeDexSettingsViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // The parameter is unboxed at once, so a null Boolean throws here and never reaches the
        // view model.
        boolean booleanValue = ((Boolean) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", Boolean.class))).booleanValue();
        return new WelbeDexSettingsViewModel(booleanValue, (ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), (SheetStateHolder) viewModel.get(Reflection.a(SheetStateHolder.class), null), (DeviceHolder) viewModel.get(Reflection.a(DeviceHolder.class), null), (NetworkHolder) viewModel.get(Reflection.a(NetworkHolder.class), null));
    }

}
