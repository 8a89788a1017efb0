package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.repository2.DeviceHolder;
import app.repository2.InverterHolder;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveViewModel;

import koinparams.ParametersHolder;

import koinscope.KoinScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the backup battery reserve view model; the Integer navigation argument goes in fourth,
 * between the sheet handler and the device holder.
 */
public final class CalroNorReserveViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        KoinScope viewModel = (KoinScope) p1;
        ParametersHolder parameters = (ParametersHolder) p2;
        // The parameter is boxed and cast directly, so a null value is passed through to the
        // constructor.
        Integer navArg = (Integer) parameters.elementAt(0, ClassReferenceHelper.checkAndGetKClass(viewModel, "$this$viewModel", parameters, "<destruct>", Integer.class));
        return new CalroNorReserveViewModel((ScreenNavigator2) viewModel.get(Reflection.a(ScreenNavigator2.class), null), (SheetStateHolder) viewModel.get(Reflection.a(SheetStateHolder.class), null), (SheetStateHandler) viewModel.get(Reflection.a(SheetStateHandler.class), null), navArg, (DeviceHolder) viewModel.get(Reflection.a(DeviceHolder.class), null), (InverterHolder) viewModel.get(Reflection.a(InverterHolder.class), null));
    }
}
