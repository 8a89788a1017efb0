/*
 * Constructs a CalroNorReserveViewModel for a Koin scope from an Integer injection parameter and
 * five scoped dependencies. The Integer sits fourth in the constructor, between the sheet objects
 * and the device and inverter holders.
 */
package app.di2;

import app.di3.ClassReferenceHelper;

import app.navigation2.ScreenNavigator2;

import app.sheet.SheetStateHolder;

import app.repository2.DeviceHolder;
import app.repository2.InverterHolder;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveViewModel;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class CalroNorReserveViewModelFactory implements Function2 {
    @Override
    public final Object invoke(Object rawScope, Object rawParameters) {
        Scope viewModel = (Scope) rawScope;
        ParametersHolder parameters = (ParametersHolder) rawParameters;
        // The value stays boxed, so a null at index 0 is passed through to the view model instead
        // of failing on unboxing; an empty holder makes elementAt throw.
        Integer navArg = (Integer) parameters.elementAt(0, ClassReferenceHelper.classReference(viewModel, "$this$viewModel", parameters, "<destruct>", Integer.class));
        // Arguments in order: navigator, sheet state holder, sheet handler, the Integer, then the
        // device and inverter holders, each resolved without a qualifier.
        return new CalroNorReserveViewModel((ScreenNavigator2) viewModel.get(Reflection.getOrCreateKotlinClass(ScreenNavigator2.class), null, null), (SheetStateHolder) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHolder.class), null, null), (SheetStateHandler) viewModel.get(Reflection.getOrCreateKotlinClass(SheetStateHandler.class), null, null), navArg, (DeviceHolder) viewModel.get(Reflection.getOrCreateKotlinClass(DeviceHolder.class), null, null), (InverterHolder) viewModel.get(Reflection.getOrCreateKotlinClass(InverterHolder.class), null, null));
    }
}
